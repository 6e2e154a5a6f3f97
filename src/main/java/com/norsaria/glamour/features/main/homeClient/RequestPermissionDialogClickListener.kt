/*
 * Closes the permission dialog without running funResult. It calls revealShow with the activity,
 * the fragment's textView28 as anchor, dialogView, false and alertDialog. If the fragment has no
 * activity, nothing happens.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class RequestPermissionDialogClickListener(
    private val dialogView: View,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val funResult: () -> Unit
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
