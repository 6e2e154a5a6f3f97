/*
 * Key handler for the dialog that makes Back run the animated close through revealShow and
 * consumes the key. It holds the dialog directly rather than through a Ref, so the dialog must
 * exist when the listener is built. Other keys return false and keep default handling.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class ShowCancelKeyListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val message: String
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back closes the dialog with the reveal animation and consumes the key
            KeyEvent.KEYCODE_BACK -> {
                // The close runs for every Back event except the press, which covers the release
                // and also a null event, since null != ACTION_DOWN.
                if (event?.action != KeyEvent.ACTION_DOWN) fragment.activity?.let {
                    revealShow(
                        it,
                        fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                        dialogView!!,
                        false,
                        alertDialog
                    )
                }
                // The press is consumed too, so the dialog's own Back handling never dismisses it
                // without the animation.
                true
            }
            else -> false
        }
    }

}
