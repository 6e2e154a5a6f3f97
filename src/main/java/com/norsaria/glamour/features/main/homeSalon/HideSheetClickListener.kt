package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Acts on the shared static sheet behaviour and does nothing while cancelSheetBehavior is null.
 */
object HideSheetClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeFragment.cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
