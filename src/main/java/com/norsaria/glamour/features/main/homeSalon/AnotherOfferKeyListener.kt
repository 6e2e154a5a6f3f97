/*
 * Takes over the Back key on the offer dialog and runs the same hiding revealShow call as the
 * click listener, in place of the default back handling.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.utils.revealShow

internal class AnotherOfferKeyListener(private val dialogView: View, private val alertDialog: AlertDialog, private val fragment: HomeFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only key-up starts the animation, so one press runs it once, though key-down is
            // consumed too.
            if (event.action == KeyEvent.ACTION_UP) fragment.activity?.let { act -> revealShow(act, fragment.binding.myNotification, dialogView, false ,alertDialog) }
            return true
        }
        return false
    }
}
