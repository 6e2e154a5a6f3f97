/*
 * Invoked with each reason the user picks for suspending an order; it writes the pick into a
 * shared reference and replaces the send button's click listener. The listener reads reasonKey and
 * message at click time, so the latest values in those references are what get sent.
 */
package com.norsaria.glamour.features.main.homeSalon

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.showToast
import kotlin.jvm.internal.Ref

// Stores the chosen suspend reason and (re)binds the send button to confirm the suspension.
class ReasonSelectedHandler(private val fragment: HomeFragment, private val dataInlined: List<*>, private val reasonKey: Ref.ObjectRef<String>, private val message: Ref.ObjectRef<String>) : Function1<String?, Unit> {
    override fun invoke(reason: String?) {
        reasonKey.element = reason
        fragment.binding.sendSuspend.setOnClickListener {
            // A null or empty reason only shows a toast; suspendOrder runs only after the dialog
            // is confirmed.
            if (reasonKey.element.isNullOrEmpty()){
                fragment.activity?.let { it.showToast(   it.resources.getString(R.string.you_should_choose_reason))   }
            }else{
                fragment.activity?.let {            it.confirmationDialog(fragment.binding.sendSuspend,fragment.getString(R.string.canceled_order),fragment.getString(R.string.canceled_orderMsg)){

                    fragment.viewModel.suspendOrder(HomeFragment.myCurrentOrder?.order_id,reasonKey.element,message.element)
                }

                }
            }

        }
    }
}
