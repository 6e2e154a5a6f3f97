/*
 * Click handler that flips the shared main bottom sheet between expanded and collapsed.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.sheetBehavior

object BottomSheetToggleListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any state other than expanded, such as collapsed, hidden or dragging, leads to expanded.
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
