/*
 * Reacts to an order-cancel event on the UI thread by tearing down the active-order state: it
 * stops the arrival countdown, removes the order notification, resets events, shows the cancel
 * message for the canceller type, clears the map and the picked-offer flag.
 */
package com.norsaria.glamour.features.main.homeSalon

import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.showCancel
import io.reactivex.functions.Consumer

class CancelEventConsumer(private val fragment: HomeFragment) : Consumer<String> {
    override fun accept(cancelerType: String?) {
        fragment.activity?.runOnUiThread {
            HomeFragment.descendingTimerHandler.removeCallbacksAndMessages(null)
            HomeFragment.runnableCodeForDescendingTimer = null
            fragment.activity?.let {
                // Falls back to notification id 1 when there is no current order or no order id.
                NotificationUtil.remove(it, HomeFragment.myCurrentOrder?.order_id?.toInt() ?: 1)
            }
            fragment.initEvents()
            fragment.activity?.let {
                it.showCancel(cancelerType)
            }
            HomeFragment.mMap?.clear()
            fragment.customerPickedMyOffer = false
        }
    }
}
