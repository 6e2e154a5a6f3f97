/*
 * Handles the confirm click of the location dialog: it copies the activity's centeredLocation into
 * the view model as latitude and longitude strings, asks the view model to geocode that point,
 * closes the dialog through revealShow, and, when the point has non-zero coordinates, loads a
 * static map image into lite_map. Clicking that image then opens a maps URL with the point as
 * destination. centeredLocation is read from the activity, where SalonDetailsMapReadyCallback
 * updates it on every camera-idle event.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.revealShow

import java.util.Locale

class SalonDetailsLocationConfirmListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val salonActivity: SalonDetailsActivity
) : View.OnClickListener {

    override fun onClick(p0: View?) {

        // store current location selected
        try {
            if (salonActivity.centeredLocation!=null){
                salonActivity.viewModel.model.latitude = salonActivity.centeredLocation?.latitude.toString()
                salonActivity.viewModel.model.longitude = salonActivity.centeredLocation?.longitude.toString()
            }

            // With no centred point yet, centeredLocation!! throws; the catch below swallows that
            // and any exception the call throws, so the dialog still closes.
            salonActivity.viewModel.getAddressOfLatLng(
                Geocoder(
                    salonActivity,
                    Locale.getDefault()
                ), salonActivity.centeredLocation!!
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        salonActivity?.apply {
            this@SalonDetailsLocationConfirmListener.apply {
                revealShow(
                    salonActivity,
                    salonActivity.findViewById(R.id.textView28),
                    dialogView!!,
                    false, alertDialog
                )
            }
        }
        // A point at exactly 0.0 latitude or longitude counts as unset, so no map preview is
        // loaded and the old image and click action stay.
        if (salonActivity.centeredLocation!=null && salonActivity.centeredLocation!!.latitude!=0.0 && salonActivity.centeredLocation!!.longitude!=0.0){
            var currentLocation = LatLng(salonActivity.centeredLocation!!.latitude, salonActivity.centeredLocation!!.longitude)

            var location= salonActivity.centeredLocation

            if (location!=null) {
                var link = LocationUtil.screenShotGoogleMap(location.latitude.toString(),location.longitude.toString())
                salonActivity.findViewById<ImageView>(R.id.lite_map).loadImage(link)
                // The lambda captures location as it was at confirm time; later camera moves do
                // not change the destination that is opened.
                salonActivity.findViewById<ImageView>(R.id.lite_map).setOnClickListener {
                    val gmmIntentUri =
                        Uri.parse("http://maps.google.com/maps?daddr=${location!!.latitude},${location!!.longitude}")
                    salonActivity.startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                }
            }

        }

    }
}
