/*
 * When the dialog is shown, it starts the opening reveal animation of the dialog view inside the
 * fragment's mainContainer.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class ShowCancelShowListener(
    private val dialogView: View?,
    private val fragment: MainFragment,
    private val message: String
) : DialogInterface.OnShowListener {

    /**
     * A fragment without an activity skips the animation, and dialogView!! throws if the view is
     * null.
     */
    override fun onShow(dialog: DialogInterface?) {
        fragment.activity?.let {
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
