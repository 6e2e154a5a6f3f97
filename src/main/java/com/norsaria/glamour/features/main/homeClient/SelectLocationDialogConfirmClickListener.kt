/*
 * Confirms the map point chosen in the location dialog. It copies the fragment's centeredLocation
 * into the viewModel's model as string coordinates, asks the viewModel to geocode the point into
 * an address, and hides the dialog. Then, for a point with non-zero coordinates, it loads a static
 * map image into liteMap. centeredLocation is re-read from the fragment at each step, so it drives
 * the whole flow.
 */
package com.norsaria.glamour.features.main.homeClient

import android.location.Geocoder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.revealShow

import java.util.Locale

class SelectLocationDialogConfirmClickListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any throwable in this block, including a null centeredLocation reaching the !!, is
        // printed and ignored, so the dialog still closes below.
        try {
            fragment.centeredLocation?.let {
                fragment.viewModel.model.latitude = it.latitude.toString()
                fragment.viewModel.model.longitude = it.longitude.toString()
            }
            fragment.viewModel.getAddressOfLatLng(
                Geocoder(fragment.activity, Locale.getDefault()),
                fragment.centeredLocation!!
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        fragment.activity?.let {
            revealShow(
                it,
                fragment.requireView().findViewById<TextView>(R.id.textView28),
                dialogView,
                false,
                alertDialog
            )
        }
        // A point whose latitude or longitude is exactly 0.0 skips the snapshot and the second
        // lookup; for example, (0.0, 31.2) is skipped.
        if (fragment.centeredLocation != null && fragment.centeredLocation!!.latitude != 0.0 && fragment.centeredLocation!!.longitude != 0.0) {
            val latng = LatLng(
                fragment.centeredLocation!!.latitude,
                fragment.centeredLocation!!.longitude
            )
            // snapshot the users point
            fragment.centeredLocation?.let {
                // screenShotGoogleMap builds mapUrl from the coordinate strings, and loadImage
                // then shows it in liteMap.
                val mapUrl = LocationUtil.screenShotGoogleMap(
                    it.latitude.toString(),
                    it.longitude.toString()
                )
                // set it to an imageview
                fragment.requireView().findViewById<ImageView>(R.id.liteMap).loadImage(mapUrl)
            }

            // For a non-zero point, the address is requested a second time, after the request made
            // inside the try.
            fragment.viewModel.getAddressOfLatLng(
                Geocoder(fragment.activity, Locale.getDefault()),
                fragment.centeredLocation!!
            )
            // The model coordinates are written again as Double.toString strings; for example,
            // 24.7136 becomes "24.7136".
            fragment.viewModel.model.latitude = fragment.centeredLocation!!.latitude.toString()
            fragment.viewModel.model.longitude = fragment.centeredLocation!!.longitude.toString()
        }
    }
}
