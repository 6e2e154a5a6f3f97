/*
 * Sets up the location-picking Google map once it is ready and keeps the fragment's chosen point
 * in step with it. The first location fix, guarded by the shared BooleanRef flag, moves the camera
 * to the saved coordinates from the view model or, failing that, to the device position. After
 * that, each time the camera stops moving, its target becomes the fragment's centeredLocation and
 * is written to the user, which is then saved through saveUser.
 */
package com.norsaria.glamour.features.main.homeClient

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.utils.saveUser
import kotlin.jvm.internal.Ref

class SelectLocationMapReadyCallback(private val firstCurrentLocation: Ref.BooleanRef, private val fragment: MainFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        googleMap?.isMyLocationEnabled = true
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap!!.setOnMyLocationChangeListener {
            MainFragment.showCenteredPoint()
            // The flag is cleared before the camera moves, so later location updates only show the
            // centre point and never pull the camera back.
            if (firstCurrentLocation.element) {
                firstCurrentLocation.element = false
                // Null saved coordinates become 0.0, which the next check treats as unset. For
                // example, a saved latitude of "24.7" with a null longitude gives (24.7, 0.0),
                // which is then replaced by the device location.
                fragment.centeredLocation = LatLng(
                    fragment.viewModel.model.latitude?.toDouble() ?: 0.0,
                    fragment.viewModel.model.longitude?.toDouble() ?: 0.0
                )
                // Fall back to the device location when the saved one is unset
                if (fragment.centeredLocation?.latitude == 0.0 || fragment.centeredLocation?.longitude == 0.0)
                    fragment.centeredLocation = LatLng(it.latitude, it.longitude)
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        fragment.centeredLocation, 16f
                    )
                )
            }
        }
        googleMap.setOnCameraIdleListener() {
            fragment.centeredLocation = googleMap.cameraPosition?.target

            // The user fields are set only when fragment.user is non-null, but saveUser is called
            // either way.
            fragment.user?.latLocation = fragment.centeredLocation?.latitude!!
            fragment.user?.longLocation = fragment.centeredLocation?.longitude!!
            saveUser(fragment.user)
        }
    }
}
