/*
 * On any click, collapses the bottom sheet in HomeFragment's shared sheetBehavior; a null behavior
 * makes the click a no-op.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

object CollapseSheetListener : View.OnClickListener {
    override fun onClick(it: View?) {
        HomeFragment.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
