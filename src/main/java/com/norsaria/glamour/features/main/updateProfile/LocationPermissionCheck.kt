/*
 * Runs LocationUtil's permission check with granted and denied callbacks that both hold this
 * check.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.utils.LocationUtil

class LocationPermissionCheck(val activity: UpdateProfileActivity) : () -> Unit {
    override fun invoke() {
        LocationUtil.check(
            activity, LocationPermissionGranted(this),
            LocationPermissionDenied(this)
        )
    }
}
