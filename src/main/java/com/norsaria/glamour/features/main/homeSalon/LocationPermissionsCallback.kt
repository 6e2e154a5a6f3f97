/*
 * Turns a multiple-permission result into HomeFragment actions: a full grant starts the app, and
 * any denial shows one of two confirmation dialogs anchored on imageView28.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.restartApp

/**
 * Receives the multiple-permission request result; the app starts only when every requested permission
 * is granted.
 */
internal class LocationPermissionsCallback(private val fragment: HomeFragment):ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty map skips everything; otherwise isGranted is true only if every value is true,
        // e.g. fine true and background false gives false.
        result.takeIf { it.isNotEmpty() }?.values?.all { it }?.let { isGranted ->
            if (isGranted) {
                fragment.startApp()
            } else {
                // While a rationale for background location can still be shown, confirming
                // restarts the app.
                if(fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    fragment.activity?.let { act -> confirmationDialog(act, fragment.binding.imageView28, "", fragment.resources.getString(R.string.location_request_message)) {
                        restartApp(fragment.activity, false)
                    } }
                } else {
                    // Otherwise confirming opens the app's details screen so access can be granted
                    // there.
                    fragment.activity?.let { act -> confirmationDialog(act, fragment.binding.imageView28, "", fragment.resources.getString(R.string.allowing_us_access_to_the_address)) {
                        fragment.startInstalledAppDetailsActivity()
                    } }
                }
            }
        }
    }
}
