/*
 * Runs when the user confirms the offer. It creates the offer from the order id and the price
 * field's text, then calls revealShow on the mainContainer layout with the dialog view, false and
 * the fragment's alertDialog.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SendOfferConfirmAction(private val listener: SendOfferClickListener) : () -> Unit {
    override fun invoke() {
        // Sends the raw, untrimmed text rather than the float checked in SendOfferClickListener.
        // price.element must still be non-null here.
        listener.fragment.createOffer(listener.orderId, listener.price.element!!.text.toString())
        // revealShow is skipped if the fragment has become detached, although createOffer has
        // already been called.
        listener.fragment.activity?.let {
            val mcontainer =
                listener.fragment.requireView().findViewById<CoordinatorLayout>(R.id.mainContainer)
            revealShow(
                it,
                mcontainer,
                listener.dialogView,
                false,
                listener.fragment.alertDialog
            )
        }
    }

}
