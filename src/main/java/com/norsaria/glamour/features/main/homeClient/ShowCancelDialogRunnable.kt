/*
 * Posted to a handler to close the dialog on its own after a delay. It reads the dialog from the
 * shared Ref when it runs and closes it with the reverse reveal animation.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

import kotlin.jvm.internal.Ref

class ShowCancelDialogRunnable(
    private val alertDialog: Ref.ObjectRef<AlertDialog>,
    private val dialogView: View?,
    private val fragment: MainFragment
) : Runnable {

    // Auto-dismiss: closes the dialog with the reveal animation if it is still shown
    override fun run() {
        // element!! throws if the Ref was never filled. The isShowing check skips a dialog the
        // user already closed.
        if (alertDialog.element!!.isShowing) {
            fragment.activity?.let {
                revealShow(
                    it,
                    fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                    dialogView!!,
                    false,
                    alertDialog.element
                )
            }
        }
    }

}
