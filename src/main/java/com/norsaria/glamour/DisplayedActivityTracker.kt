package com.norsaria.glamour

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Keeps App.currentDisplayedActivity on the screen that is showing: each screen takes it when it
 * is resumed, and gives it back when it is destroyed while still holding it.
 */
object DisplayedActivityTracker : Application.ActivityLifecycleCallbacks {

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
