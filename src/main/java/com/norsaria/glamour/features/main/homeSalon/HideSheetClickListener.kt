package com.norsaria.glamour.features.main.homeSalon

import android.view.View

/**
 * Acts on the shared static sheet behaviour and does nothing while sheetBehavior2 is null.
 */
object HideSheetClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // 4 = BottomSheetBehavior.STATE_COLLAPSED
        HomeFragment.sheetBehavior2?.state = 4
    }
}
