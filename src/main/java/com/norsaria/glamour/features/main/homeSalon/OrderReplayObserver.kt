/*
 * Reacts to the server reply after responding to an order. Success clears all map markers, resets
 * the offer-picked flag and, after a timer, sets showOrNo and calls hasOrder to look for the next
 * order. Validation errors are told apart by the exact order_id message text; the three known
 * messages show a toast and refresh at once, and any other message shows a generic error without
 * refreshing. Every other non-success result only shows a network warning.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast

class OrderReplayObserver(private val fragment: HomeFragment) :   Observer<Resource<MainReplay>> {
    override fun onChanged(t: Resource<MainReplay>?) {
        if (t is Resource.Success) {
            HomeFragment.clearAllMarkers()
            fragment.customerPickedMyOffer = false

            // Check again for an order after two seconds.
            object : CountDownTimer(2000, 1000) {
                /**
                 * Only onFinish does work; onTick fires each 1000 ms but is left empty.
                 */
                override fun onFinish() {
                    fragment.showOrNo = true
                    fragment.hasOrder()
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }.start()
        } else {
            if (t is Resource.ValidationError<*>) {
                val error = t.error as Errors
                // These comparisons must match the server's exact strings; any change in wording
                // falls through to the generic error toast.
                if (error.order_id == "The selected request is invalid.") {
                    fragment.activity?.let {
                        it.showToast(fragment.resources.getString(R.string.The_selected_request_is_invalid))
                    }
                    fragment.showOrNo = true
                    fragment.hasOrder()

                } else if (error.order_id == "The request field is required.") {
                    fragment.activity?.let {
                        it.showToast(fragment.resources.getString(R.string.The_selected_request_is_invalid))
                    }
                    fragment.showOrNo = true
                    fragment.hasOrder()
                } else if (error.order_id == "customer_has_already_paid") {
                    fragment.activity?.let {
                        it.showToast(fragment.resources.getString(R.string.customer_has_already_paid))
                    }
                    fragment.showOrNo = true
                    fragment.hasOrder()
                } else {
                    // Unknown messages leave showOrNo and the order state untouched, so no new
                    // hasOrder check runs.
                    fragment.activity?.let {
                        it.showToast(fragment.resources.getString(R.string.someError))
                    }
                }
            } else {
                fragment.activity?.let {
                    it.showToast(fragment.resources.getString(R.string.network_error), ToastableType.Warning)
                }

            }
        }
    }
}
