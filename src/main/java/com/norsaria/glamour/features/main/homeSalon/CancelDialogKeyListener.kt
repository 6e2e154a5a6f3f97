/*
 * Key listener that turns the Back key into the animated close of the dialog through revealShow,
 * and leaves every other key to default handling.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.utils.revealShow

internal class CancelDialogKeyListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: HomeFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The close runs only on key-up, so one Back press starts it once rather than on both
            // down and up.
            if (event?.action == KeyEvent.ACTION_UP) fragment.activity?.let { act ->
                revealShow(act, fragment.binding.myNotification, dialogView, false, alertDialog)
            }
            // Back is reported as handled for both down and up, so the dialog's own Back dismiss
            // never runs, and closing is left to the animation.
            true
        } else {
            // Any key other than Back is not consumed.
            false
        }
    }
}
