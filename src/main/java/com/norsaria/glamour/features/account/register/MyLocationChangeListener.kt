/*
 * Centers the map on the device's first location fix, but only while the shared flag in
 * MapReadyCallback is still true.
 */
package com.norsaria.glamour.features.account.register

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MyLocationChangeListener(val owner: MapReadyCallback,val itl: GoogleMap) : GoogleMap.OnMyLocationChangeListener {

    override fun onMyLocationChange(currentLocation: Location) {
        // Only center the map on the first location fix
        if(owner.firstCurrentLocation.element){
            // The flag is cleared first, so later fixes leave the camera alone and the user can
            // pan freely.
            owner.firstCurrentLocation.element=false
            val latitude = owner.activity.lat?.toDouble()?:0.0
            val longitude = owner.activity.lon?.toDouble()?:0.0
            owner.activity.centerLocation= LatLng(latitude,longitude)
            owner.activity.centerLocation= LatLng(currentLocation.latitude,currentLocation.longitude)
            itl?.animateCamera(CameraUpdateFactory.newLatLngZoom(owner.activity.centerLocation!!, 12f))
        }
    }

}
