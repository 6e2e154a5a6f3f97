/*
 * Configures the Google map once it is ready and keeps SalonDetailsActivity.centeredLocation in
 * step with it. On the first my-location fix the camera animates to zoom 16 on the view model's
 * saved coordinates, or on the device fix when either saved coordinate is 0.0. From then on, the
 * camera target sets centeredLocation, and SalonDetailsLocationConfirmListener later reads it to
 * store and geocode the chosen point.
 */
package com.norsaria.glamour.features.main.salonDetails

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.features.main.homeClient.MainFragment
import com.norsaria.glamour.utils.saveUser

import kotlin.jvm.internal.Ref

class SalonDetailsMapReadyCallback(
    private val firstCurrentLocation: Ref.BooleanRef,
    private val salonActivity: SalonDetailsActivity
) : OnMapReadyCallback {

    /**
     * firstCurrentLocation is shared, so only the first location fix moves the camera.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        // Turning on the my-location layer needs location permission already granted; without it
        // the Maps SDK throws a SecurityException.
        googleMap?.isMyLocationEnabled = true
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap?.setOnMyLocationChangeListener {
            MainFragment.showCenteredPoint()
            if (firstCurrentLocation.element) {
                firstCurrentLocation.element = false
                salonActivity.centeredLocation =
                    LatLng (  salonActivity.viewModel.model.latitude?.toDouble() ?: 0.0,salonActivity.viewModel.model.longitude?.toDouble() ?: 0.0)

                if (salonActivity.centeredLocation?.latitude==0.0||salonActivity.centeredLocation?.longitude==0.0)
                     salonActivity.centeredLocation =
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        salonActivity.centeredLocation!!,
                        16f
                    )
                )
            }
        }


        // Each time the camera stops, its target becomes the centred point and is saved on storedUser.
        googleMap?.setOnCameraIdleListener { // have been stopped, so we can update the center lat/lng
            salonActivity.centeredLocation = googleMap.cameraPosition?.target

            // The target is taken as non-null here; both coordinates are written to storedUser
            // before saveUser persists it.
            salonActivity.storedUser?.latLocation = salonActivity.centeredLocation?.latitude!!
            salonActivity.storedUser?.longLocation = salonActivity.centeredLocation?.longitude!!
            salonActivity. storedUser.saveUser()
        }
    }
}
