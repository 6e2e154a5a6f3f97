/*
 * Handles the result of a location permission request: a grant starts the app through the
 * fragment, while a denial shows a confirmation dialog whose action depends on whether Android
 * still offers a rationale.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.activity.result.ActivityResultCallback
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.restartApp

class LocationPermissionCallback(private val fragment: HomeFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(t: Boolean) {
        if (t){
            fragment.startApp()
        }else{
            // A true rationale means the user can be asked again, so confirming restarts the app;
            // otherwise confirming opens the app's settings screen so the permission can be
            // granted there.
            if ( fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                fragment.activity?.let {
                    it.confirmationDialog(fragment.binding.imageView28,"",fragment.resources.getString(R.string.location_request_message)){
                        restartApp(fragment.activity, false)
                    }
                }

            }else{
                fragment.activity?.let {
                    it.confirmationDialog(fragment.binding.imageView28,"",fragment.resources.getString(R.string.allowing_us_access_to_the_address)){
                        fragment.startInstalledAppDetailsActivity()
                    }
                }


            }
        }
    }

}
