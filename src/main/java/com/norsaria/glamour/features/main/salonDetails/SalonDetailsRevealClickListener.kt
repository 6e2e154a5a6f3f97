/*
 * Closes the salon details dialog when the view it is attached to is clicked, running revealShow
 * with the false flag from textView28 over dialogView and passing alertDialog to the closing call.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SalonDetailsRevealClickListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val salonActivity: SalonDetailsActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The nested apply blocks only change the receiver; revealShow gets the same arguments as
        // in the back-key and confirm listeners.
        salonActivity?.apply {
            this@SalonDetailsRevealClickListener.apply {
                revealShow(
                    salonActivity,
                    salonActivity.findViewById(R.id.textView28),
                    dialogView!!,
                    false, alertDialog
                )
            }
        }
    }
}
