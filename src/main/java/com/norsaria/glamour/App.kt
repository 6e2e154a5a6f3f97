package com.norsaria.glamour

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.di.component.DaggerAppComponent
import com.norsaria.glamour.utils.initToastable
import com.orhanobut.hawk.Hawk
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject

class App : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        registerActivityLifecycleCallbacks(DisplayedActivityTracker)
        initDagger()
        // Hawk must be built before initLocale, which reads and writes Lang.
        Hawk.init(this).build()
        initToastable()
        initLocale()
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initLocale() {
        // First launch stores Arabic on an Arabic device and English on any other
        if (Hawk.get<String>("Lang", "null") == "null") {
            if (getCurrentLocale(this)?.language == "ar")
                Hawk.put("Lang", "ar")
            else
                Hawk.put("Lang", "en")
        }

        // Lang is always stored by this point, so the device-language fallback is never used.
        val locale = Locale(Hawk.get("Lang", if (getCurrentLocale(this)?.language == "ar") "ar" else "en"))

        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        // Updating the base context's resources applies the locale to application-level strings.
        baseContext.resources.updateConfiguration(
            configuration,
            baseContext.resources.displayMetrics
        )
        BaseActivity.dLocale = Locale(Hawk.get("Lang"))
    }

    fun getCurrentLocale(context: Context): Locale? {
        // From N onward, locales[0] is the user's top preference. Older versions expose only one
        // locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    fun initDagger() {
        DaggerAppComponent.builder().build().inject(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here lets secondary dex classes load before onCreate runs.
        MultiDex.install(this)
    }

    /**
     * Reading context before it is assigned throws UninitializedPropertyAccessException. context is
     * set first in onCreate.
     */
    companion object {
        /** Scroll position of the customer's order sheet, or 33 while its filter is open. */
        var BOTTOM_SHEET: Int = 0
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        /**
         * The screen that is showing (the last one resumed), or null when none is.
         */
        @SuppressLint("StaticFieldLeak")
        @set:JvmName("putCurrentDisplayedActivity")
        var currentDisplayedActivity: AppCompatActivity? = null

        fun setCurrentDisplayedActivity(activity: AppCompatActivity?) {
            currentDisplayedActivity = activity
        }
    }

    /**
     * Keeps App.currentDisplayedActivity on the screen that is showing: each screen takes it when it
     * is resumed, and gives it back when it is destroyed while still holding it.
     */
    private object DisplayedActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(activity: Activity) {
            if (activity is AppCompatActivity) App.setCurrentDisplayedActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (App.currentDisplayedActivity === activity) App.setCurrentDisplayedActivity(null)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
