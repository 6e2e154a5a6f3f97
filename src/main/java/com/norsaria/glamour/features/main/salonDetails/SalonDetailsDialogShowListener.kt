/*
 * When the dialog appears, runs revealShow with the true flag from the activity's textView28 view
 * over dialogView, with no AlertDialog passed, unlike the closing listeners.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.content.DialogInterface
import android.view.View

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SalonDetailsDialogShowListener(
    private val dialogView: View?,
    private val salonActivity: SalonDetailsActivity
) : DialogInterface.OnShowListener {

    override fun onShow(p0: DialogInterface?) {
        // dialogView must be non-null by the time the dialog shows, or the !! throws.
        revealShow(
            salonActivity,
            salonActivity.findViewById(R.id.textView28),
            dialogView!!,
            true, null
        )

    }

}
