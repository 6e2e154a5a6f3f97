/*
 * Runs the location check for the home screen; both callbacks show the location-settings request
 * with code 251, and only the first also marks location as enabled on the activity.
 */
package com.norsaria.glamour.features.main.homeSalon

import com.norsaria.glamour.utils.LocationUtil

internal class HomeActivityCheckPermission(private val activity: HomeActivity) : Function0<Unit> {
    override fun invoke() {
        LocationUtil.check(activity, {
            LocationUtil.displayLocationSettingsRequest(activity, 251)
            activity.enabledLocation()
        },
                {
                    LocationUtil.displayLocationSettingsRequest(activity, 251)
                })
    }

}
