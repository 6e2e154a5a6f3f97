/*
 * Base activity that gets its ViewModel factory from Dagger and applies the app language as it is
 * constructed. The language comes from Hawk under "Lang". On first run it is seeded from the
 * device language: Arabic if the device uses Arabic, English otherwise. It is then set on this
 * activity, as the JVM default locale and on the application's resources.
 */
package com.norsaria.glamour.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.norsaria.glamour.App
import com.orhanobut.hawk.Hawk
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import java.util.Locale
import javax.inject.Inject

open class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        var dLocale: Locale? = null
    }

    /**
     * Runs during construction, before any resources are loaded, because
     * applyOverrideConfiguration is rejected once they have been.
     */
    init {
        this.updateConfig(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }


    // Applies the stored language (or the device default) to this wrapper and the app resources
    fun updateConfig(wrapper: ContextThemeWrapper) {
        if (dLocale == Locale("")) return
        dLocale = Locale(Hawk.get<String>("Lang", if (getCurrentLocale(this)?.language == "ar") "ar" else "en"))
        if (Hawk.get<String>("Lang", "null") == "null") {
            if (getCurrentLocale(this)?.language == "ar") Hawk.put("Lang", "ar") else Hawk.put("Lang", "en")
        }
        Locale.setDefault(dLocale!!)
        val configuration = Configuration()
        configuration.setLocale(dLocale)
        wrapper.applyOverrideConfiguration(configuration)
        // Application-level resources are updated too, so text read through App.context matches
        // the activity.
        App.context.resources.updateConfiguration(configuration, App.context.resources.displayMetrics)
    }

    fun getCurrentLocale(context: Context): Locale? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            (App.context.resources.configuration.locales)[0]
        } else {
            App.context.resources.configuration.locale
        }
    }

}
