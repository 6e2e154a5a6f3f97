/*
 * Handles the result of the fine-location permission request. A grant starts the app flow. A
 * denial shows one of two confirmation dialogs anchored on imageView28, chosen by whether a
 * rationale should be shown.
 */
package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.restartApp

class LocationPermissionCallback(private val fragment: MainFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean?) {
        // A null result counts as a denial.
        if (isGranted == true) fragment.startApp()
        else {
            // A true rationale result means the system can still prompt again, so confirming
            // restarts the app. A false result, for example after a permanent denial, means it
            // will not prompt, so confirming opens the app's details screen, where the user can
            // grant the permission.
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show rationale, then restart the app on confirm.
                fragment.activity?.let {
                    confirmationDialog(
                        it,
                        fragment.binding.imageView28,
                        "",
                        msg = fragment.resources.getString(R.string.location_request_message)
                    ) {
                        // Yes.
                        restartApp(fragment.activity, false)
                    }
                }
            } else {
                fragment.activity?.let {
                    confirmationDialog(
                        it,
                        fragment.binding.imageView28,
                        "",
                        msg = fragment.resources.getString(R.string.allowing_us_access_to_the_address)
                    ) {
                        // Yes.
                        fragment.startInstalledAppDetailsActivity()
                    }
                }
            }
        }
    }
}
