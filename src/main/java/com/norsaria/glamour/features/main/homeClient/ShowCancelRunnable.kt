/*
 * Auto-dismiss task posted to a handler. It holds the dialog directly and closes it with the
 * reverse reveal animation within the fragment's mainContainer when it fires.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class ShowCancelRunnable(
    private val alertDialog: AlertDialog,
    private val dialogView: View?,
    private val fragment: MainFragment,
    private val message: String
) : Runnable {

    // Auto-dismiss: closes the dialog with the reveal animation if it is still shown
    override fun run() {
        // This skips a dialog already closed by the user or by Back, so revealShow never runs
        // twice for the same dialog.
        if (alertDialog.isShowing) {
            fragment.activity?.let {
                revealShow(
                    it,
                    fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                    dialogView!!,
                    false,
                    alertDialog
                )
            }
        }
    }

}
