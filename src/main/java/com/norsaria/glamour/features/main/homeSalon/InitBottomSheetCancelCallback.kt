/*
 * Bottom-sheet callback for the cancel sheet; both handlers are empty, so slides and state changes
 * trigger nothing.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InitBottomSheetCancelCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
