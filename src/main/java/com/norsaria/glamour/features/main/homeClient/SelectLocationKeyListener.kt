/*
 * Handles the back key while the location-picking dialog is open. When the key is released, it
 * runs revealShow with the fragment's textView28, the dialog view, false and the dialog.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SelectLocationKeyListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) fragment.activity?.let {
                revealShow(
                    it,
                    fragment.view!!.findViewById<TextView>(R.id.textView28),
                    dialogView!!,
                    false, alertDialog
                )
            }

            // Returning true for both key-down and key-up consumes every back event, so the
            // dialog's default back handling never runs. Other keys return false and pass through.
            true
        } else false
    }
}
