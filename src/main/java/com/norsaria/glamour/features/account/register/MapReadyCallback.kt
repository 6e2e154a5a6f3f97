/*
 * Sets up the map once it is ready: hides the toolbar, compass and my-location button, turns on
 * the location layer, and attaches the listeners that write into the activity's centerLocation.
 */
package com.norsaria.glamour.features.account.register

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.jvm.internal.Ref

class MapReadyCallback(val activity: RegisterSalonActivity, val firstCurrentLocation: Ref.BooleanRef) : OnMapReadyCallback {

    override fun onMapReady(itl: GoogleMap) {
        itl?.uiSettings?.isMapToolbarEnabled = false
        itl?.uiSettings?.isCompassEnabled = false
        itl?.uiSettings?.isMyLocationButtonEnabled = false
        // The Maps SDK throws a SecurityException here unless location permission is already
        // granted.
        itl?.setMyLocationEnabled(true)
        itl?.mapType = GoogleMap.MAP_TYPE_NORMAL
        itl?.setOnMyLocationChangeListener(MyLocationChangeListener(this,itl))
        // A center the activity already holds is shown at zoom 12 right away, without waiting for
        // a location fix.
        if(activity.centerLocation!=null&&itl!=null){
            itl?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                activity.centerLocation!!, 12f))
        }
        itl?.setOnCameraIdleListener(CameraIdleListener(this ,itl))
    }
}
