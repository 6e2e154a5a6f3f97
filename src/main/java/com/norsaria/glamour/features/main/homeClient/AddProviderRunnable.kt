/*
 * Places one service-provider marker on the shared map. It runs only while the fragment is
 * attached to an activity. createServiceProviderMarker builds the icon from the profile image and
 * hands back a bitmap. The callback adds a marker at finalPosition, titled with id, and records it
 * in the fragment's marker list.
 */
package com.norsaria.glamour.features.main.homeClient

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.mMap
import com.norsaria.glamour.utils.createServiceProviderMarker

class AddProviderRunnable(private val fragment : MainFragment,private val providerProfileImage : String?, private val finalPosition : LatLng,private val id : String?) : Runnable {
    override fun run() {
        // The add receives whatever addMarker returns. Because of the safe call, that is null when
        // the companion map is not set.
        fragment.activity?.let { context ->
            createServiceProviderMarker(context,providerProfileImage) { bitmap ->
                fragment.mMarkers.add(
                    mMap?.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)))
                            .position(finalPosition)
                            .title(id)
                    )
                )
            }
        }
            }
        }
