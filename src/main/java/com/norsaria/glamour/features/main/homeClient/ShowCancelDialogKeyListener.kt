/*
 * Key handler for the dialog that makes Back run the animated close instead of the dialog's
 * default dismissal. It reads the dialog from a shared Ref at key time, so it works with a dialog
 * created after the listener. Other keys are returned as unhandled.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

import kotlin.jvm.internal.Ref

import androidx.appcompat.app.AlertDialog

class ShowCancelDialogKeyListener(
    private val dialogView: View?,
    private val alertDialog: Ref.ObjectRef<AlertDialog>,
    private val fragment: MainFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back closes the dialog with the reveal animation and consumes the key
            KeyEvent.KEYCODE_BACK -> {
                // Only the release runs the close. The press is still consumed, and a null event
                // falls through without closing.
                if (event?.action == KeyEvent.ACTION_UP) fragment.activity?.let {
                    revealShow(
                        it,
                        fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                        dialogView!!,
                        false,
                        alertDialog.element
                    )
                }
                // Returning true for both press and release stops the dialog's own Back handling
                // from dismissing it without the animation.
                true
            }
            else -> false
        }
    }

}
