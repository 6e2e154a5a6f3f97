/*
 * Click handler that closes the dialog with the reverse reveal animation, inside the fragment's
 * mainContainer.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

import kotlin.jvm.internal.Ref

/**
 * alertDialog is a shared Ref whose element is read only when a click happens, so the listener can
 * be built before the dialog is stored in it and still close that dialog.
 */
class ShowCancelDialogClickListener(
    private val dialogView: View?,
    private val alertDialog: Ref.ObjectRef<AlertDialog>,
    private val fragment: MainFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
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
