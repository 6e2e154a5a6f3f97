/*
 * Handles the fine location permission result: a grant starts the app, and a denial opens a
 * confirmation dialog anchored to the email2 view whose action depends on whether a rationale may
 * still be shown.
 */
package com.norsaria.glamour.features.account.register

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.restartApp

internal class LocationPermissionCallback(private val activity: RegisterSalonActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission is granted. Continue the action or workflow in your
            // app.
            activity. startApp()
        } else {
            // True when the user has denied before but Android still lets the app ask again, so
            // confirming restarts the app rather than opening settings.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                confirmationDialog(activity,
                    activity.binding.email2,
                    "",activity.resources.getString(R.string.location_request_message)) {
                    restartApp(activity,false)
                }
            } else {
                // The user can only grant the permission from the app's system settings now.
                confirmationDialog(activity,
                    activity.binding.email2,
                    "",activity.resources.getString(R.string.allowing_us_access_to_the_address)) {
                    activity.startInstalledAppDetailsActivity()
                }
            }
        }
    }
}
