/*
 * Checks the amount typed in the payment dialog, then after the invoice is confirmed hides the
 * dialog and, unless the order is paid by credit card, sends the amount to the view model.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast
import kotlin.jvm.internal.Ref

internal class PaidMoneyClickListener(private val fragment: HomeFragment, private val paymentAmountTake: EditText, private val confirm: Button, private val dialogView: View, private val alertDialog: Ref.ObjectRef<AlertDialog?>):View.OnClickListener {
    override fun onClick(v: View?) {
        val fee: String = paymentAmountTake.text?.trim()?.toString() ?: "0"
        val amount: Double? = fee.toDoubleOrNull()
        // Only non-empty text parsing to zero or more passes, e.g. "12.5" passes while "-3" or
        // "abc" shows a toast.
        if (fee.isNotEmpty() && amount != null && !(amount < 0)) {
            fragment.activity?.let { act ->
                confirmationDialog(act,confirm, fragment.getString(R.string.Confirm_the_invoice), fragment.getString(R.string.Confirm_the_invoiceMsg)){
                    // The dialog is read from the ref at confirm time, so it must be set before
                    // then.
                    fragment.activity?.let { act -> revealShow(act, fragment.view, dialogView, false ,alertDialog.element) }
                    // A null order or payment method counts as not credit_card; the text is
                    // re-read when confirming.
                    if(HomeFragment.myCurrentOrder?.payment_method.equals("credit_card").not())
                        fragment.viewModel.paidMoney(HomeFragment.myCurrentOrder?.order_id, paymentAmountTake.text.trim().toString())
                }
            }
        } else {
            fragment.activity?.let { act ->
                showToast(act, fragment.resources.getString(R.string.you_should_put_number))
            }
        }
    }

}
