/*
 * Recenters the map on the device only at the first location fix, using the firstCurrentLocation
 * flag shared with SelectLocationMapReadyCallback. It zooms to 12 and stores the position as the
 * activity's centerLocation.
 */
package com.norsaria.glamour.features.main.joinUs

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MyLocationChangeListener(private val parent: SelectLocationMapReadyCallback, private val map: GoogleMap?) : GoogleMap.OnMyLocationChangeListener {
    override fun onMyLocationChange(location: Location) {
        if (parent.firstCurrentLocation.element) {
            // Cleared before anything else, so later fixes skip this block.
            parent.firstCurrentLocation.element = false
            parent.activity.apply {
                centerLocation = LatLng(
                    lat?.toDouble() ?: 0.0,
                    lon?.toDouble() ?: 0.0
                )
                centerLocation = LatLng(location.latitude, location.longitude)
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLocation, 12.0f))
            }
        }
    }
}
