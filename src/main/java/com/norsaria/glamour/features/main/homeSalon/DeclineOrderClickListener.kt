/*
 * Handles a tap on the decline button by asking the user to confirm ignoring the request, and
 * refuses the current order only after confirmation.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog

class DeclineOrderClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.run {
            confirmationDialog(
                    fragment.binding.declineButton2,
                    fragment.resources.getString(R.string.Ignore_the_order),
                    fragment.resources.getString(R.string.Do_you_want_to_ignore_the_request)
            ) {
                // Passes the current order id even when it is null.
                fragment.refuseOrder(HomeFragment.myCurrentOrder?.order_id)
            }
        }
    }
}
