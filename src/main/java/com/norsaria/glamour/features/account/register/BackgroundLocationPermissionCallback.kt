package com.norsaria.glamour.features.account.register

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.restartApp

/**
 * This handles a multi-permission request. An empty result map does nothing.
 */
internal class BackgroundLocationPermissionCallback(private val activity: RegisterSalonActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(permissionsMap: Map<String, Boolean>) {

        // The entries are handled together. startApp() runs once when every entry is granted,
        // otherwise a single dialog is opened.
        if (permissionsMap.isNotEmpty()) {
            val isGranted = permissionsMap.values.all { it }

            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                activity. startApp()
            } else {
                // This checks the background-location rationale whatever the entry's key is.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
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
}
