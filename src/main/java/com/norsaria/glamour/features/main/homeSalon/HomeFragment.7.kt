package com.norsaria.glamour.features.main.homeSalon

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.onDone
import com.norsaria.glamour.utils.revealShow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class HomeFragment : BaseFragment() {

    var alertDialog: AlertDialog? = null
        private set

    companion object {
        /**
         * This companion state is shared by every HomeFragment instance, not held per fragment.
         */
        var myCurrentOrder: OrderModel? = null
        private var runnableCodeForDescendingTimer: Runnable? = null
        val descendingTimerHandler = Handler()
    }

    private fun initPaidView(order_id: String?) {
        val builder = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_send_the_offer_price, null)
        builder?.setView(dialogView)
        alertDialog = builder?.create()
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps cannot close this dialog. Back is handled by the key listener below, which
        // plays the reveal animation first.
        alertDialog?.setCancelable(false)

        val appPercentText = dialogView.findViewById<TextView>(R.id.app_percent_text)
        val appPercent = dialogView.findViewById<TextView>(R.id.app_percent)
        val vat = dialogView.findViewById<TextView>(R.id.vat)
        val vatText = dialogView.findViewById<TextView>(R.id.vat_text)
        val allPrice = dialogView.findViewById<TextView>(R.id.all_price)
        val price = dialogView.findViewById<EditText>(R.id.price)
        val priceUI = dialogView.findViewById<TextView>(R.id.price1)

        with(price) {
            hint = "${myCurrentOrder?.min_bid} ${resources.getString(R.string.SAR)}"
        }

        vatText.text = "${resources.getString(R.string.adedTax)}(${myCurrentOrder?.vat?.toFloat()}%)"
        appPercentText.text = "${resources.getString(R.string.serviceFee)}(${myCurrentOrder?.app_percentage?.toFloat()}%)"

        var appPercentValue = 0.0f
        var vatValue = 0.0f
        var allPriceValue = 0.0f

        // Each text change, after a 10 ms debounce, recomputes all the labels. Results are
        // observed on the main thread because the subscriber writes to views.
        price.textChangeEvents()
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                priceUI.text = "${price.text} ${resources.getString(R.string.SAR)}"


                // An empty field counts as zero, so clearing the input resets every label in the
                // breakdown.
                val priceValue = if (it.text.isNullOrEmpty()) {
                    0.0f
                } else {
                    it.text.trim().toString().toFloat()
                }

                // The fee is a percentage of the typed price. A missing percentage counts as zero,
                // so the fee becomes 0.
                appPercentValue =
                    (myCurrentOrder?.app_percentage?.toFloat() ?: 0.0f) * priceValue / 100

                // Locale.ENGLISH keeps the digits and decimal separator the same whatever the
                // device locale is.
                appPercent.text =
                    "${String.format(Locale.ENGLISH, "%.2f", appPercentValue)} ${resources.getString(R.string.SAR)}"

                // VAT is charged on the price plus the service fee, not on the price alone. A
                // missing VAT rate counts as zero.
                vatValue =
                    ((myCurrentOrder?.vat?.toFloat() ?: 0.0f) * (appPercentValue + priceValue)).div(
                        100
                    )

                vat.text =
                    "${String.format(Locale.ENGLISH, "%.2f", vatValue)} ${resources.getString(R.string.SAR)}"

                // The total is rounded up to a whole unit, but the fee and VAT labels keep two
                // decimals. For example, a price of 100 with a 10% fee gives 10.00, and 15% VAT on
                // 110 gives 16.50, so 126.5 is shown as 127.0.
                allPriceValue =
                    ceil((appPercentValue + vatValue + priceValue).toDouble()).toFloat()
                allPrice.text =
                    "$allPriceValue ${resources.getString(R.string.SAR)}"
            }
        price.onDone {
            activity?.hideKeyboard()
        }

        val txtMinimum: TextView = dialogView.findViewById(R.id.minimum)

        txtMinimum.text =
            "${myCurrentOrder?.min_bid} ${resources.getString(R.string.SAR)}"

        val btnConfirm: Button = dialogView.findViewById(R.id.confirm)
        btnConfirm.setOnClickListener {
            // The empty check comes first, so the numeric comparison below never runs on blank
            // text.
            when {
                //edt input is empty
                TextUtils.isEmpty(price.text.toString().trim { it <= ' ' }) -> price.error =
                    "${resources.getString(R.string.input_error)} ${resources.getString(R.string.SAR)}"

                //edt input is less than min_bid
                (price.text.toString().toFloat()) < (myCurrentOrder?.min_bid)!!.toFloat() -> price.error =
                    "${resources.getString(R.string.input_error)} ${resources.getString(R.string.SAR)}"

                else -> {
                    // The bid sent is the typed price, not the computed total.
                    createOffer(order_id!!, price.text.toString())
                }
            }
        }


        alertDialog?.setOnShowListener {
            activity?.apply {
                revealShow(this, view, dialogView, true, null)
            }
        }

        alertDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.apply {
                        revealShow(
                            this,
                            view,
                            dialogView,
                            false,
                            alertDialog
                        )
                    }
                    // Returning true consumes back, so the default dismissal does not run and the
                    // closing animation takes its place.
                    return true
                }
                return false
            }
        })
        alertDialog?.show()
    }


    private fun showOfferAccept() {

        val builder = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }

        val inflater = activity?.layoutInflater

        val dialogView = inflater?.inflate(R.layout.dialog_accept_offer, null)
        builder?.setView(dialogView)
        val dialog = builder?.create()
        dialog?.apply {
            setCancelable(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialogView?.apply {
            findViewById<ImageView?>(R.id.cancel)?.setOnClickListener {
                activity?.apply {
                    revealShow(
                        this,
                        binding.myNotification,
                        dialogView,
                        false,
                        dialog
                    )
                }
            }


        }
        dialog?.setOnShowListener {
            // The opening animation runs only while the fragment view still contains the main
            // container.
            val container = view?.findViewById<CoordinatorLayout?>(R.id.mainContainer)
            if (container != null) {
                activity?.apply {
                    revealShow(
                        this,
                        binding.myNotification,
                        dialogView!!,
                        true,
                        null
                    )
                }
            }
        }

        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialogInterface: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.apply {
                        revealShow(
                            this,
                            binding.myNotification,
                            dialogView!!,
                            false,
                            dialog
                        )
                    }
                    return true
                }
                return false
            }
        })

        val handler = Handler()
        val runnable = Runnable {
            kotlin.run {
                activity?.apply {

                    revealShow(
                        activity as Activity,
                        binding.myNotification,
                        dialogView!!,
                        false,
                        dialog
                    )
                }
            }
        }

        // If the activity's window is already gone, show throws. The dialog then stays hidden and
        // the error is swallowed.
        try {
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            // the activity's window is no longer valid
        }


        // The dialog closes itself with the reveal animation after 7000 ms.
        handler.postDelayed(runnable, 7000)
        // Dismissing the dialog by any route cancels the pending auto-close.
        dialog?.setOnDismissListener {
            handler.removeCallbacks(runnable)
        }
        // Showing the acceptance stops every pending callback on the shared countdown handler and
        // drops its runnable.
        descendingTimerHandler.removeCallbacksAndMessages(null)
        runnableCodeForDescendingTimer = null
    }


    private fun createOffer(order_id: String, bid: String) {
        viewModel.createOffer(order_id, bid)

    }


    private fun refuseOrder(order_id: String?) {
        // A null order id is sent as an empty string.
        viewModel.refuseOrder(order_id.orEmpty())
    }

}
