/*
 * Expands the shared bottom sheet when its scroll view reports any scroll while the sheet is
 * collapsed.
 */
package com.norsaria.glamour.features.main.homeClient

import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetScrollListener : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(p0: NestedScrollView, p1: Int, p2: Int, p3: Int, p4: Int) {
        // Scroll offsets are ignored, and any other sheet state is left unchanged.
        if (MainFragment.sheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) MainFragment.sheetBehavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
