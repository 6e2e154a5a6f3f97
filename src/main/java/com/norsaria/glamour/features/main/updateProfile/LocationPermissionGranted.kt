/*
 * On granted permission, shows the location settings request with code 251, then calls the
 * activity's enabledLocation.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.utils.LocationUtil

class LocationPermissionGranted(private val permissionCheck: LocationPermissionCheck) : () -> Unit {
    override fun invoke() {
        // permission is have, then search user device
        LocationUtil.displayLocationSettingsRequest(permissionCheck.activity, 251)
        permissionCheck.activity.enabledLocation()
    }
}
