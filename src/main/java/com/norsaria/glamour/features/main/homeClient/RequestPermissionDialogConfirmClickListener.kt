/*
 * Confirm button of the permission dialog. It runs the funResult callback first, then hides
 * dialogView with the same revealShow call the other permission listeners use.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class RequestPermissionDialogConfirmClickListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val funResult: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // funResult runs even when the fragment has no activity, because only the animation sits
        // inside the let.
        funResult()
        fragment.activity?.let {
            revealShow(
                it,
                fragment.requireView().findViewById<TextView>(R.id.textView28),
                dialogView,
                false,
                alertDialog
            )
        }
    }
}
