/*
 * Switches the app's language and keeps the choice across launches. setNewLocale saves the code,
 * and setLocale reads the saved code, falling back to "ar" when none is stored. Both then build a
 * Context whose resources use that locale, and callers must use that returned Context for strings
 * to come out in the new language on Android N and later.
 */
package com.norsaria.glamour.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.preference.PreferenceManager
import com.orhanobut.hawk.Hawk
import java.util.Locale

object LocaleManager {


    fun setLocale(c: Context): Context? {
        return updateResources(c, getLanguage())
    }

    /**
     * The language goes to default SharedPreferences under "LANGUAGE_KEY" and to Hawk under Lang,
     * which getLanguage and setLocale read.
     */
    @SuppressLint("ApplySharedPref")
    fun setNewLocale(c: Context, language: String): Context? {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    fun getLanguage(): String {
        return Hawk.get(HawkUtil.Lang, "ar")

    }

    @SuppressLint("ApplySharedPref")
    private fun persistLanguage(c: Context, language: String) {

        val preferences = PreferenceManager.getDefaultSharedPreferences(c)
        // commit() writes synchronously, so the value is on disk before the method returns; the
        // lint warning about this is suppressed.
        preferences.edit().putString("LANGUAGE_KEY", language).commit()
        Hawk.put(HawkUtil.Lang, language)
    }

    private fun updateResources(context: Context?, language: String): Context? {
        val locale = Locale(language)
        // This also changes the JVM default locale, which affects number and date formatting
        // across the whole process.
        Locale.setDefault(locale)

        val res = context?.resources
        val config = Configuration(res?.configuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            config.setLocale(locale)
            return context?.createConfigurationContext(config)
        } else {

            config.locale = locale
            res?.updateConfiguration(config, res.displayMetrics)
            return context
        }
    }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // On N and later, only the first of the configured locales is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    }

}
