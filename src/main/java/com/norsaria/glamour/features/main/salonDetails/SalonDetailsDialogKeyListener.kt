/*
 * Intercepts the back key on the salon details dialog and closes the dialog through revealShow
 * with the false flag, starting from the activity's textView28 view.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SalonDetailsDialogKeyListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val salonActivity: SalonDetailsActivity
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both key-down and key-up reach this listener, so only the up action (or a null
            // event) runs the close, once per press.
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                revealShow(
                    salonActivity,
                    salonActivity.findViewById(R.id.textView28),
                    dialogView!!,
                    false,
                    alertDialog
                )
            }

            // Every back event, down or up, is reported as handled, so the dialog's default back
            // dismissal never runs alongside revealShow.
            return true
        }
        return false
    }
}
