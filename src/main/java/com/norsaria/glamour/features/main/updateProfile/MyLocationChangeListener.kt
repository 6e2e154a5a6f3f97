/*
 * Handles fixes from the map's my-location layer. Only the first fix after the shared flag is set
 * moves the activity's centerLocation to the device position and animates the camera there at zoom
 * 12.
 */
package com.norsaria.glamour.features.main.updateProfile

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MyLocationChangeListener(
        private val callback: SelectLocationMapReadyCallback,
        private val map: GoogleMap?
) : GoogleMap.OnMyLocationChangeListener {

    override fun onMyLocationChange(location: Location) {

        if (callback.firstCurrentLocation.element) {
            // Cleared through the shared BooleanRef, so later fixes leave the camera where the
            // user put it.
            callback.firstCurrentLocation.element = false

            callback.activity.centerLocation = LatLng(
                    callback.activity.lat?.toDouble() ?: 0.0,
                    callback.activity.lon?.toDouble() ?: 0.0
            )

            callback.activity.centerLocation = LatLng(location.latitude, location.longitude)

            map?.apply {
                animateCamera(CameraUpdateFactory.newLatLngZoom(callback.activity.centerLocation, 12f))
            }
        }
    }

}
