/*
 * Callback run on confirmation; it calls startServing on the listener's fragment.
 */
package com.norsaria.glamour.features.main.homeClient

class OrderProcessStartServingAction(private val listener: OrderProcessClickListener) : () -> Unit {

    override fun invoke() {
        listener.fragment.startServing()
    }

}
