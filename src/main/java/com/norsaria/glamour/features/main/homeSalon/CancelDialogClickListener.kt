/*
 * Click listener that closes the dialog by calling revealShow with false and the dialog, passing
 * the fragment binding's myNotification view. It does nothing when the fragment has no activity.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.utils.revealShow

internal class CancelDialogClickListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.let { act ->
            revealShow(act, fragment.binding.myNotification, dialogView, false, alertDialog)
        }
    }
}
