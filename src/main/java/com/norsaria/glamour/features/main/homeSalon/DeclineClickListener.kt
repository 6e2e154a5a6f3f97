/*
 * Asks the user to confirm ignoring the current order, and only on confirmation passes the shared
 * current order's id to the fragment's refuseOrder.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog

class DeclineClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.activity?.let {

            it.confirmationDialog(
                fragment.binding.declineButton,
                fragment.resources.getString(R.string.Ignore_the_order),
                fragment.resources.getString(R.string.Do_you_want_to_ignore_the_request)
            ) {
                    // The id is read at confirmation time, not at click time, and is null when no
                    // current order is set.
                    fragment.refuseOrder(HomeFragment.myCurrentOrder?.order_id)
                }
            }
    }
}
