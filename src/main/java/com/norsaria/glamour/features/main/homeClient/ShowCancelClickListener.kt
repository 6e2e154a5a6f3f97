/*
 * Closes an AlertDialog when its view is clicked. It calls revealShow with the reveal flag false,
 * the fragment's mainContainer and the dialog view, so the close is animated rather than
 * immediate.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class ShowCancelClickListener(
    private val dialogView: View?,
    private val alertDialog: AlertDialog,
    private val fragment: MainFragment,
    private val message: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.let {
            // dialogView must be non-null by now, because the !! throws otherwise; a detached
            // fragment skips the close.
            revealShow(
                it,
                fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                dialogView!!,
                false,
                alertDialog
            )
        }
    }

}
