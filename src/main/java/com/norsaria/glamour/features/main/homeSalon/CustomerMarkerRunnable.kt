/*
 * Places a map marker at a fixed position and adds it to the fragment's marker list. The marker's
 * icon comes from a bitmap built from a profile image, so the marker is created only inside the
 * callback that supplies that bitmap.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norsaria.glamour.utils.createServiceProviderMarker

class CustomerMarkerRunnable(private val fragment: HomeFragment, private val studentProfileImage: String, private val finalPosition: LatLng) : Runnable {
    override fun run() {
        // Does nothing if the fragment has no activity.
        fragment.activity?.createServiceProviderMarker(studentProfileImage) { bitmap ->
            fragment.mMarkers.add(HomeFragment.mMap?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)))
                    .position(finalPosition)))
        }
    }
}
