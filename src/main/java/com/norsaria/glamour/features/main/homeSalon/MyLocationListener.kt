/*
 * Handles each my-location update from the map. It records the position on the fragment and, while
 * customerPickedMyOffer is set, moves the camera to follow it. On the first fix it saves the
 * position to the stored user and to Hawk, and may start LocationService. The fragment flags
 * firstCurrentLocation and startProviderServiceFirstTime make those steps run once each. Finally,
 * the currentLocation card is hidden when the camera centre matches the user's position and shown
 * otherwise.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.location.Location
import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.saveUser
import com.orhanobut.hawk.Hawk

class MyLocationListener(private val callback: MapReadyCallback) :
    GoogleMap.OnMyLocationChangeListener {
    override fun onMyLocationChange(location: Location) {
        val lat = location.latitude
        val lng = location.longitude
        val curr = LatLng(lat, lng)
        // userLocation is set before every step below, which is why the !! reads of it cannot
        // fail.
        callback.fragment.userLocation = curr
        if (callback.fragment.customerPickedMyOffer) {
            callback.fragment.moveCameraToLocation(callback.fragment.userLocation!!)
        }
        // Saves the first fix to the user and stores it as JSON under "CurrentLocation".
        if (callback.fragment.firstCurrentLocation) {
            callback.fragment.user?.latLocation =
                callback.fragment.userLocation!!.latitude
            callback.fragment.user?.longLocation =
                callback.fragment.userLocation!!.longitude
            saveUser(callback.fragment.user)
            Hawk.put("CurrentLocation", Gson().toJson(callback.fragment.userLocation))
            callback.fragment.activity?.let {
                if (!isServiceRunning(
                        it,
                        LocationService::class.java
                    )
                ) {
                    // The service is started only when it is not already running and the user's
                    // online field is exactly "1". startLocation is set before
                    // startLocationService is called.
                    if (callback.fragment.user?.online != null && callback.fragment.user?.online == "1"
                    ) {
                        callback.fragment.startLocation = true
                        callback.fragment.startLocationService()
                    }
                }
            }
            // The flag is cleared even when the service was not started, so later fixes never run
            // this block again.
            callback.fragment.firstCurrentLocation = false
            callback.fragment.enabledLocation()
        }
        // If LocationService is not running yet, this flag stays set and the check repeats on the
        // next update. Once the service is found running, the flag is cleared and, for an online
        // user, the coordinates are saved again.
        if (callback.fragment.startProviderServiceFirstTime) {
            callback.fragment.activity?.let {
                if (isServiceRunning(
                        it,
                        LocationService::class.java
                    )
                ) {
                    callback.fragment.startProviderServiceFirstTime = false
                    if (callback.fragment.user?.online != null && callback.fragment.user?.online == "1"
                    ) {
                        callback.fragment.user?.latLocation =
                            callback.fragment.userLocation!!.latitude
                        callback.fragment.user?.longLocation =
                            callback.fragment.userLocation!!.longitude
                        saveUser(callback.fragment.user)
                    }

                }
            }
        }
        // mMap is assigned in MapReadyCallback before this listener is registered there. The !!
        // throws if mMap is null when this runs.
        if (LocationUtil.isSameLocation(
                HomeFragment.mMap!!.cameraPosition.target,
                callback.fragment.userLocation!!
            )
        ) {
            callback.fragment.requireView()
                .findViewById<CardView>(R.id.currentLocation).visibility = View.GONE
        } else {
            callback.fragment.requireView()
                .findViewById<CardView>(R.id.currentLocation).visibility = View.VISIBLE
        }

    }
}
