/*
 * When the dialog appears, it plays the opening reveal animation on the dialog view within the
 * fragment's mainContainer.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class ShowCancelDialogShowListener(
    private val dialogView: View?,
    private val fragment: MainFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        fragment.activity?.let {
            // The reveal flag true means opening, and no dialog is passed because nothing needs
            // dismissing in that direction.
            revealShow(
                it,
                fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                dialogView!!,
                true,
                null
            )
        }
    }

}
