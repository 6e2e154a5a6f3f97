/*
 * Checks the price typed into the offer dialog and, if it passes, asks for confirmation before
 * SendOfferConfirmAction sends the offer. Empty text, text that is not a float and a price below
 * the current order's min_bid each show a toast and stop. The price field is held in a
 * Ref.ObjectRef, and the confirm action later reads its text again.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.EditText
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.showToast
import kotlin.jvm.internal.Ref

class SendOfferClickListener(
    val fragment: HomeFragment,
    val price: Ref.ObjectRef<EditText?>,
    val dialogView: View,
    val orderId: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null field or empty text shows the error toast. Whitespace-only text passes this check
        // but is trimmed to "" and fails to parse below.
        if (price.element?.text == null || price.element?.text?.isEmpty() == true) {
            fragment.activity?.let {
                showToast(
                    it,
                    fragment.resources.getString(R.string.your_price_is_incorrect)
                )
            }
        } else {
            // Stays 0 when there is no order or no min_bid, so only a negative price fails the
            // minimum check.
            var orderSalonMinimumPrice = 0.0F
            // Shadows the Ref. Text that is not a number, such as "." or "12a", shows the price
            // error toast and stops here.
            val price = price.element?.text?.trim()?.toString()?.toFloatOrNull()
            if (price == null) {
                fragment.activity?.let {
                    showToast(it, fragment.resources.getString(R.string.your_price_is_incorrect))
                }
                return
            }
            if (HomeFragment.myCurrentOrder?.min_bid != null) {
                orderSalonMinimumPrice = HomeFragment.myCurrentOrder?.min_bid!!.toFloat()
            }
            // With a min_bid of 50, a price of 49.5 shows the minimum toast, while exactly 50 goes
            // on to confirmation.
            if (price < orderSalonMinimumPrice) {
                fragment.activity?.let {
                    showToast(
                        it,
                        fragment.resources.getString(R.string.your_price_should_be_bigger_than_minimum_order)
                    )
                }
            } else {
                fragment.activity?.let {
                    // The dialog's confirm button is the view passed to confirmationDialog.
                    val confirmView= dialogView.findViewById<View>(R.id.confirm)

                    confirmationDialog(
                        it,
                        confirmView,
                        fragment.resources.getString(R.string.send_offer),
                        fragment.resources.getString(R.string.do_you_want_send_offer),
                        SendOfferConfirmAction(this)
                    )
                }
            }
        }
    }

}
