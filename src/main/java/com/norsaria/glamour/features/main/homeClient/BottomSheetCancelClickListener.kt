/*
 * On click, collapses the cancel sheet. It reopens the getting-offers dialog only when the current
 * order is RECEIVING_OFFERS, no offers are listed and showOrNo is null.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.myCurrentOrder
import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.cancelSheetBehavior

class BottomSheetCancelClickListener(private val fragment : MainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        if (myCurrentOrder?.status == "RECEIVING_OFFERS"
            && fragment.offersAdapter.data?.size == 0
            && fragment.showOrNo == null)
            // A null offers list fails the size check, so no dialog appears. The new dialog is
            // stored on the fragment, and its callback rebuilds the cancel sheet.
            fragment.watingOffersDialogs =
                fragment.showGettingOffersLoadingDialog {
                    fragment.initBottomSheetCancel()
                }
        }

}
