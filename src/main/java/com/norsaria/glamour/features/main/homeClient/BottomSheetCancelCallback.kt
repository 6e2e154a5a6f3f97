/*
 * Bottom-sheet callback whose two handlers are empty, so state changes and slides of the sheet
 * trigger nothing.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCancelCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
