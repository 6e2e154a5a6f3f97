/*
 * Runnable that closes the offer-accept dialog with revealShow. Unlike the other reveal runnables
 * shown here, its dialog is nullable and it has no try/catch.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.utils.revealShow

internal class OfferAcceptRunnable(
    private val fragment: HomeFragment,
    private val alertDialog: AlertDialog?,
    private val dialogView: View
) : Runnable {
    override fun run() {
        // A null dialog compares as not showing, so nothing happens.
        if (alertDialog?.isShowing == true) {
            // The animation call is moved onto the UI thread, so this runnable may be run from a
            // handler on another thread.
            fragment.activity?.runOnUiThread {
                fragment.activity?.let { act ->
                    revealShow(act, fragment.binding.myNotification, dialogView, false, alertDialog)
                }
            }
        }
    }
}
