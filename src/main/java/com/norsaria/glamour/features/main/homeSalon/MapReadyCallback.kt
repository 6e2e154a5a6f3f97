/*
 * Sets up the map once it is ready. It publishes the map through the shared HomeFragment.mMap,
 * posts MapLayoutAdjuster, configures the UI settings and zoom limits, and centres on the user or
 * clicks the currentLocation card. It then registers the camera, click and marker listeners. Each
 * listener receives this callback so it can reach the fragment.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.cardview.widget.CardView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.norsaria.glamour.R

class MapReadyCallback(val fragment: HomeFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned first, because CameraIdleListener and MyLocationListener read the static mMap.
        HomeFragment.mMap = googleMap

        fragment.binding.liveView.post(MapLayoutAdjuster(this))

        googleMap.uiSettings.isMapToolbarEnabled = false

        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        // The Maps SDK throws a SecurityException here unless location permission has been
        // granted.
        googleMap.isMyLocationEnabled = true
        googleMap.setMaxZoomPreference(20f) // Set the maximum zoom level to 20
        googleMap.setMinZoomPreference(1f) // Set the minimum zoom level to 1
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Each location update goes to MyLocationListener, which keeps fragment.userLocation
        // current.
        googleMap.setOnMyLocationChangeListener(MyLocationListener(this))

        // With no known location yet, clicking the currentLocation card runs whatever handler the
        // fragment set on it. Otherwise the camera animates to the user at zoom 16.
        if (fragment.userLocation == null) {
            fragment.requireView().findViewById<CardView>(R.id.currentLocation).performClick()
        } else {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    fragment.userLocation!!,
                    16f
                )
            )
        }
        // mMap was assigned above, so these safe calls always register their listeners.
        HomeFragment.mMap?.setOnCameraIdleListener(CameraIdleListener(this))
        HomeFragment.mMap?.setOnMapClickListener(MapClickListener(this))
        HomeFragment.mMap?.setOnCameraMoveStartedListener(
            CameraMoveStartedListener(
                this
            )
        )
        HomeFragment.mMap?.setOnMarkerClickListener(MarkerClickListener(this))
    }
}
