/*
 * Posted runnable that closes the dialog with the reveal animation. It calls revealShow with false
 * and the dialog only if the dialog is still showing and the fragment still has an activity.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.utils.revealShow

internal class AnotherOfferRevealRunnable(
    private val alertDialog: AlertDialog,
    private val dialogView: View,
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        // Any Throwable from the showing check or the animation is swallowed, so a run that comes
        // after the view is gone does not crash.
        try {
            if (alertDialog.isShowing) {
                fragment.activity?.let { act ->
                    revealShow(
                        act,
                        fragment.binding.myNotification,
                        dialogView,
                        false,
                        alertDialog
                    )
                }
            }
        } catch (e: Throwable) {
            // ignore
        }
    }
}
