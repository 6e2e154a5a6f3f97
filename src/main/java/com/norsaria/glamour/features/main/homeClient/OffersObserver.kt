/*
 * Reacts to offer results for MainFragment. On success it hides the progress bar, shows the picker
 * and gives the offers to the adapter, then uses showOrNo to pick a dialog step. An empty list
 * opens the waiting-for-offers dialog unless showOrNo is 1. A non-empty list, with alertDialog set
 * and showOrNo at 1, passes the stored dialog to revealShow and resets showOrNo to null. Other
 * results show a network-error toast.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast

/**
 * It's a an observer to observe the live data
 */
class OffersObserver<T> //this is constructor
internal constructor(val fragment: MainFragment) : Observer<Resource<OffersResult.Data>?>


{
    /**
     * function to show the success or the faliure of the function in the view model class
     */
    override fun onChanged(orders: Resource<OffersResult.Data>?) {
        if (orders is Resource.Success) {
            fragment.binding.offersProgress.visibility=View.INVISIBLE
            fragment.binding.picker2.visibility=View.VISIBLE
            fragment.offersAdapter.data = orders.data?.offers
            // Null data or a null offers list is not treated as empty, so those cases fall through
            // to the alertDialog branch.
            if (orders?.data != null && orders?.data!!.offers != null && orders?.data!!.offers!!.size == 0) {
                if (fragment.showOrNo == null || fragment.showOrNo != 1) {
                    // The stored result is later read as a list with the AlertDialog at index 0
                    // and its View at index 1, and the passed OffersWaitCancelAction calls
                    // initBottomSheetCancel when invoked.
                    fragment.watingOffersDialogs = fragment.showGettingOffersLoadingDialog(
                        OffersWaitCancelAction(this)
                    )
                }
            } else if (fragment.alertDialog != null) {
                if (fragment.showOrNo != null && fragment.showOrNo == 1) {
                    val dialog = fragment.watingOffersDialogs?.get(0) as AlertDialog?
                    val view = fragment.watingOffersDialogs?.get(1) as View
                    fragment.activity?.let {
                        it.revealShow(
                            fragment.binding.myNotification,
                            view,
                            false,
                            dialog
                        )
                    }
                    fragment.showOrNo = null
                }
            }
            fragment.offersAdapter.notifyDataSetChanged()
        } else {
            fragment.activity?.showToast(
                fragment.resources.getString(R.string.network_error),
                ToastableType.Warning
            )
        }
    }
}
