/*
 * When the dialog appears, calls revealShow with the fragment's mainContainer as anchor,
 * dialogView, true and no dialog, so the view is animated in.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.utils.revealShow

class RatingDialogShowListener(
    private val dialogView: View,
    private val fragment: MainFragment,
    private val orderReview: HasOrderResult.Data.Order?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // requireView throws if the fragment currently has no view, so this relies on the fragment
        // still being attached when the dialog shows.
        val mainContainer = fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer)

        revealShow(mainContainer, dialogView, true, null)
    }
}
