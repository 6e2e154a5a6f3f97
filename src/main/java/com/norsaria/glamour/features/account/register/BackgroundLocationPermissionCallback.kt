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

        // Each entry is handled on its own. startApp() can run once per granted entry, and each
        // denied entry opens its own dialog.
        permissionsMap.forEach { (_, isGranted) ->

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
