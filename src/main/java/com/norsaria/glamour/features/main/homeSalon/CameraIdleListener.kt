/*
 * When the map camera stops, this stores the camera centre as JSON under the Hawk key
 * "CenteredLocation" and then asks the fragment to check the location service.
 */
package com.norsaria.glamour.features.main.homeSalon

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

class CameraIdleListener(private val callback: MapReadyCallback) :
    GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val gson = Gson()
        val latLng: LatLng? = HomeFragment.mMap?.cameraPosition?.target
        // The centre is stored before checkLocationService runs, so that call can read the new
        // value.
        Hawk.put("CenteredLocation", gson.toJson(latLng))
        callback.fragment.checkLocationService()
    }

}
