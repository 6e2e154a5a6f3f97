/*
 * Configures a ready map for picking a location. It hides the toolbar, compass and my-location
 * button while still showing the device dot, then wires the first-fix and camera-idle listeners
 * that keep the activity's centerLocation current.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.jvm.internal.Ref

class SelectLocationMapReadyCallback(
        val activity: UpdateProfileActivity,
        val firstCurrentLocation: Ref.BooleanRef
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap?) {

        map?.uiSettings?.isMapToolbarEnabled = false
        map?.uiSettings?.isCompassEnabled = false
        map?.uiSettings?.isMyLocationButtonEnabled = false

        map?.isMyLocationEnabled = true
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL

        map!!.setOnMyLocationChangeListener(MyLocationChangeListener(this@SelectLocationMapReadyCallback, map))

        // A center already known on the activity is shown at zoom 12 before any location fix
        // arrives.
        if (activity.centerLocation != null && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.centerLocation, 12f))
        }

        map.setOnCameraIdleListener(CameraIdleListener(this@SelectLocationMapReadyCallback, map))
    }

}
