/*
 * Confirmation callback that asks the fragment's view model to send the arrival notification for
 * the current order.
 */
package com.norsaria.glamour.features.main.homeSalon

class ArrivedConfirmAction(private val listener: ArrivedClickListener): () -> Unit {
    override fun invoke() {
        // Passes a null id when there is no current order.
        listener.fragment.viewModel.sendNotificationArrive(HomeFragment.myCurrentOrder?.order_id)
    }

}
