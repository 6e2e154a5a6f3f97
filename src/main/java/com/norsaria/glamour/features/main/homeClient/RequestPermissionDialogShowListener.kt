/*
 * When the permission dialog shows, calls revealShow with the activity, the fragment's textView28
 * as anchor, dialogView, true and no dialog. The matching hide is done by the click and key
 * listeners with false.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.TextView

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

import android.content.DialogInterface

class RequestPermissionDialogShowListener(
    private val dialogView: View,
    private val fragment: MainFragment,
    private val funResult: () -> Unit
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        fragment.activity?.let {
            revealShow(
                it,
                fragment.requireView().findViewById<TextView>(R.id.textView28),
                dialogView,
                true,
                null
            )
        }
    }
}
