package com.norsaria.glamour.features.main.homeSalon

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * fragment.
     */
    private val timerHandler = Handler()

    // Shared between all HomeFragment instances
    companion object {
        @JvmField
        var mMap: GoogleMap? = null
        var myCurrentOrder: OrderModel? = null
    }

    private fun getOffersData() {
        viewModel.getSalonOffers(Urls.host("https://salon-api.example/api/orders/service_provider_offers?page=1&status=PENDING"))
    }

    private fun initLessonStart() {
        mMap?.clear()
        // Passing null removes every pending callback and message on this handler, so no queued
        // timer tick runs once the lesson starts.
        timerHandler.removeCallbacksAndMessages(null)
        binding.finishService.setOnClickListener(FinishServiceClickListener(this))
    }

    private fun initOnTheWay() {
        binding.callCustomer2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + myCurrentOrder?.customer?.phone)
                startActivity(intent)
            }
        })

        binding.chat?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getPublicRooms()
                openMyRoom()
            }

        })

        binding.cancelOrder2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                initBottomSheetCancel()
            }
        })

        binding.sendNotification?.setOnClickListener(SendNotificationClickListener(this))
    }

    internal fun endService() {
        viewModel.endOrder(myCurrentOrder?.order_id)
    }

    @SuppressLint("SetTextI18n")
    private fun paidMoney() {
        mMap?.clear()
        // With no attached activity the builder and dialog stay null, nothing is shown, yet
        // helloSection below is still made visible.
        val alertDialog = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }
        // Inflated without a parent because the dialog supplies its own window.
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_salon_bills, null)
        alertDialog?.setView(dialogView)
        val dialog = alertDialog?.create()
        // Must run before show(); a window feature cannot be requested once content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches will not close it; the confirm button and key listener
        // handle exits.
        dialog?.setCancelable(false)

        val cancel = dialogView.findViewById(R.id.profile_image6) as CircleImageView
        val orderId = dialogView.findViewById(R.id.order_id) as TextView
        val nameClient = dialogView.findViewById(R.id.nameClient) as TextView
        val payment_date = dialogView.findViewById(R.id.payment_date) as TextView
        val payment_amount = dialogView.findViewById(R.id.payment_amount) as TextView
        val cost = dialogView.findViewById(R.id.cost) as TextView
        val appPercentText = dialogView.findViewById(R.id.app_percent_text) as TextView
        val appPercent = dialogView.findViewById(R.id.app_percent) as TextView
        val vat_text = dialogView.findViewById(R.id.vat_text) as TextView
        val vat_amount = dialogView.findViewById(R.id.vat_amount) as TextView
        val confirm = dialogView.findViewById(R.id.confirm) as Button
        val paymentTaken = dialogView.findViewById(R.id.payment_amount_take) as EditText
        val totalMoneyCreditCard = dialogView.findViewById(R.id.total_money_credit_card) as TextView
        val tarix = dialogView.findViewById(R.id.textView81) as TextView
        payment_date.text = myCurrentOrder?.created_at_timestamp
        nameClient.text = myCurrentOrder?.customer?.name
        cancel.loadImage(myCurrentOrder?.customer?.image)
        cost.text =
            "${myCurrentOrder?.bid} ${resources.getString(R.string.SAR)}"
        payment_amount.text =
            "${myCurrentOrder?.payment_amount_due} ${resources.getString(R.string.SAR)}"
        appPercentText.text =
            "${resources.getString(R.string.app_percent)}(${myCurrentOrder?.app_percentage}%)"
        appPercent.text =
            "${myCurrentOrder?.service_fee} ${resources.getString(R.string.SAR)}"
        vat_text.text =
            "${resources.getString(R.string.vat)}(${myCurrentOrder?.vat}%)"

        vat_amount.text =
            "${myCurrentOrder?.vat_amount} ${resources.getString(R.string.SAR)}"

        orderId.text = "#${myCurrentOrder?.order_id}"

        // Prefilled with the amount due; only cash orders leave this field visible to edit.
        paymentTaken.setText(myCurrentOrder?.payment_amount_due)

        if (myCurrentOrder?.payment_method == "credit_card") {
            totalMoneyCreditCard.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the hidden views keep their space and the layout does
            // not shift.
            paymentTaken.visibility = View.INVISIBLE
            tarix.visibility = View.INVISIBLE
            totalMoneyCreditCard.text =
                "${getString(R.string.theAmountReceivedFromTheCustomerCreditCard)} \n${myCurrentOrder?.payment_amount_due} ${
                    resources.getString(
                        R.string.SAR
                    )
                }"
        }
        confirm.setOnClickListener(PayClickListener(this, paymentTaken, confirm, dialogView, dialog))
        dialog?.setOnShowListener(DialogShowListener())
        dialog?.setOnKeyListener(DialogKeyListener())
        dialog?.show()
        binding.helloSection.visibility = View.VISIBLE
    }

    private fun getUserData() {
        viewModel.getUserData()
    }
}
