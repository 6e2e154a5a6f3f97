/*
 * Sets up the ready map for JoinUsActivity's location picker: no toolbar, compass or my-location
 * button, but the device location layer is on. It jumps to any centerLocation already set, then
 * attaches the listeners that recenter on the first fix and track the camera center after each
 * move.
 */
package com.norsaria.glamour.features.main.joinUs

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.jvm.internal.Ref

class SelectLocationMapReadyCallback(
    internal var activity: JoinUsActivity,
    internal var firstCurrentLocation: Ref.BooleanRef
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap?) {
        map?.uiSettings?.apply { isMapToolbarEnabled = false }
        map?.uiSettings?.apply { isCompassEnabled = false }
        map?.uiSettings?.apply { isMyLocationButtonEnabled = false }
        map?.isMyLocationEnabled = true
        map?.apply { mapType = GoogleMap.MAP_TYPE_NORMAL }

        // The !! throws on a null map, after the null-safe setup calls above have done nothing.
        map!!.setOnMyLocationChangeListener(MyLocationChangeListener(this, map))

        // When the activity has no centerLocation yet, the camera stays put until the first
        // location fix.
        activity.centerLocation?.let { centerLocation ->
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    centerLocation,
                    12.0f
                )
            )
        }

        map.setOnCameraIdleListener(CameraIdleListener(this, map))
    }

}
