/*
 * Cancel button of the location dialog. It hides dialogView through revealShow, anchored on
 * textView28 with false, and leaves centeredLocation and the viewModel's model coordinates
 * untouched. Nothing happens when the fragment has no activity.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SelectLocationDialogCancelClickListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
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
