/*
 * Expands MainFragment's shared bottom sheet whenever the details scroll view moves while the
 * sheet is collapsed; other sheet states and a null sheetBehavior are left as they are.
 */
package com.norsaria.glamour.features.main.salonDetails

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.features.main.homeClient.MainFragment

object SalonDetailsScrollListener :
    NestedScrollView.OnScrollChangeListener{

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Every scroll callback runs this check, so after the first expand, later scrolls change
        // nothing until the sheet is collapsed again.
        if (MainFragment.sheetBehavior!=null&& MainFragment.sheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED)
            MainFragment.sheetBehavior?.state= BottomSheetBehavior.STATE_EXPANDED
    }

}
