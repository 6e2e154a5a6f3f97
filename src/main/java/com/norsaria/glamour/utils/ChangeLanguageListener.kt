package com.norsaria.glamour.utils

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.orhanobut.hawk.Hawk

internal class ChangeLanguageListener(
        private val mainActivity: Activity,
        private val startView: View,
        private val dialogView: View?,
        private val alertDialog: AlertDialog,
        private val isLogin: Boolean,
        private val language: String = "ar") : View.OnClickListener {

    override fun onClick(v: View) {
        // Acts only when the language is not already the chosen one: stores it under "Lang" and
        // restarts with the new locale. dialogView must be non-null here.
        if (LocaleManager.getLanguage() != language) {
            revealShow(mainActivity, startView, dialogView!!, false, alertDialog)
            Hawk.put("Lang", language)
            restartApp(LocaleManager.setNewLocale(mainActivity, language), isLogin)
        }
    }
}
