/*
 * Intercepts Back on the permission dialog so that it closes through the revealShow hide animation
 * rather than the default cancel. funResult is not called on this path.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class RequestPermissionDialogKeyListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val funResult: () -> Unit
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, key: Int, p2: KeyEvent?): Boolean {
        return when (key) {
            KeyEvent.KEYCODE_BACK -> {
                // Back arrives as ACTION_DOWN and then ACTION_UP; only the UP event starts the
                // hide, so the animation runs once per press.
                if (p2?.action == KeyEvent.ACTION_UP) fragment.activity?.let {
                    revealShow(
                        it,
                        fragment.requireView().findViewById<TextView>(R.id.textView28),
                        dialogView,
                        false,
                        alertDialog
                    )
                }
                // Returning true for both events consumes Back, which stops the dialog's own
                // cancel.
                true
            }
            else -> {
                // Any other key returns false and keeps its default handling.
                false
            }
        }
    }
}
