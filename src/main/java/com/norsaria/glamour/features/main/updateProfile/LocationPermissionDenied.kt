package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.utils.LocationUtil

class LocationPermissionDenied(private val permissionCheck: LocationPermissionCheck) : () -> Unit {
    /**
     * Only requests the settings prompt; enabledLocation is never called on this path.
     */
    override fun invoke() {
        // permission not have, then ask the user to enable location settings
        LocationUtil.displayLocationSettingsRequest(permissionCheck.activity, 251)
    }
}
