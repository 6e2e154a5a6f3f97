/*
 * Redraws two markers on the shared map, one at the current order's coordinates and one at the
 * user's location. Each gets its bitmap from createPointMarker in a callback, removes the previous
 * marker and stores the new one in the fragment, so repeated runs keep one of each.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norsaria.glamour.utils.createPointMarker

internal class OrderProcessRunnable(private val fragment: HomeFragment):Runnable {
    override fun run() {
        // activity!! throws if the fragment is detached when this runs.
        fragment.activity!!.let { act ->
            createPointMarker(act) { bitmap ->
                fragment.endMarker?.remove()
                fragment.endMarker = null
                // Order coordinates are parsed from strings; missing or unparsable values become
                // 0.0, and with mMap null the marker stays null.
                fragment.endMarker = HomeFragment.mMap?.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createBitmap(bitmap)
                        )
                    ).position(
                        LatLng(
                            HomeFragment.myCurrentOrder?.latitude?.toDoubleOrNull() ?: 0.0,
                            HomeFragment.myCurrentOrder?.longitude?.toDoubleOrNull() ?: 0.0
                        )
                    ).anchor(0.5f, 0.5f).zIndex(5.0f)
                )

            }
        }

        fragment.activity!!.let { act ->
            createPointMarker(act) { bitmap ->
                fragment.startMarker?.remove()
                fragment.startMarker = null
                // Uses the user's numeric location, 0.0 when user is null; anchor 0.5 centres the
                // icon on the point.
                fragment.startMarker = HomeFragment.mMap?.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createBitmap(bitmap)
                        )
                    ).position(
                        LatLng(
                            fragment.user?.latLocation ?: 0.0,
                            fragment.user?.longLocation ?: 0.0
                        )
                    ).anchor(0.5f, 0.5f).zIndex(5.0f)
                )

            }
        }
    }
}
