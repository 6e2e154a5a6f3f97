/*
 * Reacts to the salon bottom sheet reaching state 3 by loading a static map image of the
 * activity's centered location. It makes that image open a maps navigation intent, writes the
 * coordinates into the view model's model as strings, and asks the view model to geocode the
 * address. Sliding is ignored.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.loadImage
import java.util.Locale

internal class SalonBottomSheetCallback(private val activity: SalonDetailsActivity, private val context: Context) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only state 3 triggers this work; every other state leaves the map, the model and the
        // address untouched.
        if (newState == 3) {
            // A null centeredLocation skips everything, and the geocode call below uses the
            // property again with !! rather than the captured latLng.
            activity.centeredLocation?.let { latLng ->
                val url = LocationUtil.screenShotGoogleMap(latLng.latitude.toString(), latLng.longitude.toString())
                activity.findViewById<ImageView>(R.id.lite_map).loadImage(url)
                activity.findViewById<ImageView>(R.id.lite_map).setOnClickListener {
                    // The click uses the captured latLng in the daddr parameter, so it keeps
                    // pointing at the location centered when the sheet expanded.
                    val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + latLng.latitude + "," + latLng.longitude + ""))
                    activity.startActivity(navigation)
                }
                // Coordinates are stored in their Double.toString form, so 24.7 becomes "24.7".
                activity.viewModel.model.latitude = latLng.latitude.toString()
                activity.viewModel.model.longitude = latLng.longitude.toString()

                // resolve the address of the centered location
                activity.viewModel.getAddressOfLatLng(Geocoder(context, Locale.getDefault()), activity.centeredLocation!!)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
