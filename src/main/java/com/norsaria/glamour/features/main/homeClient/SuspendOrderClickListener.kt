/*
 * Handles the suspend-order button. With no reason chosen, it shows a toast. Otherwise it asks for
 * confirmation and then has the fragment's view model suspend the current order with the reason
 * key and message held in the shared SuspendOrderState.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.showToast

class SuspendOrderClickListener(
    private val state: SuspendOrderState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (state.reasonKey.value.isNullOrEmpty()) {
            state.fragment.activity?.let {
                showToast(
                    it,
                    it.resources.getString(R.string.you_should_choose_reason)
                )
            }
        } else {
            state.fragment.activity?.let {
                confirmationDialog(it,state.fragment.binding.sendSuspend,state.fragment.getString(R.string.canceled_order),state.fragment.getString(R.string.canceled_orderMsg)){
                    // The order id, reason and message are read when the dialog is confirmed, not
                    // when the button was clicked.
                    state.fragment.viewModel.suspendOrder(
                        MainFragment.myCurrentOrder?.order_id,
                        state.reasonKey.value,
                        state.message.value
                    )
                }
            }
        }
    }

}
