package com.norsaria.glamour.features.main.homeClient

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.loadResourceImage
import com.norsaria.glamour.utils.revealShow
import java.text.SimpleDateFormat
import java.util.Date

class MainFragment : BaseFragment() {

    var alertDialog: AlertDialog? = null

    val timerHandler = Handler()
    val descendingTimerHandler = Handler()

    companion object{
        // Companion properties are shared by every MainFragment instance and outlive any single
        // one.
        private var myCurrentOrder: OrderModel? = null
        private var runnableCodeForDescendingTimer: Runnable? = null

    }

    fun startLesson() {
        viewModel.startServing(myCurrentOrder?.order_id)
    }

    //region timer
    fun initTimer() {

        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        val date =df.parse(myCurrentOrder?.start_lesson_timestamp)
        if((myCurrentOrder?.order_id)!=null) {
            val myDate: Date = Date()
            val differance = myDate.time-date.time
            val elapsed = (if (differance < 0L) 0L else differance).toDouble()
            // Minutes as a decimal string, split below into whole minutes and a fraction, e.g.
            // 90500 ms gives "1.5083333", so minutes "1" and 0.5083333 * 60 = 30 seconds.
            val diffInMins = (elapsed / (1000 * 60)).toString()
            var minutes = diffInMins
            var seconds: String
            if (diffInMins.contains(".")) {
                minutes = diffInMins.split(".")[0]
                seconds = diffInMins.split(".")[1]
                if (!seconds.isNullOrEmpty()) {
                    seconds = ("0.$seconds").toDouble().times(60).toInt().toString()
                }
            } else {
                seconds = "0"
            }

            if(seconds.length > 3)
                seconds = seconds.substring(0,3)


            // less than one minute has passed
            if (elapsed < 60000.0) {
                minutes = "0"
            }
            // Hours are fixed at 00 and minutes are not wrapped, so 75 minutes shows as 00:75:00.
            requireView().findViewById<TextView>(R.id.time).setText(
                arabicToDecimal(
                    "00:" + String.format("%02d", minutes.toInt()) + ":" + String.format(
                        "%02d",
                        seconds.toInt()
                    )
                )
            )

            // refresh the elapsed time every second
            timerHandler.postDelayed({ initTimer() }, 1000L)
        }

    }
    private fun initTimerLoading(time:TextView) {

        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        val date =df.parse(myCurrentOrder?.created_at_timestamp)
        if((myCurrentOrder?.order_id)!=null) {
            val myDate: Date = Date()
            // ten minutes countdown since the order was created
            val differance = 600000-(myDate.time-date.time)
            val remaining = (if (differance < 0L) 0L else differance).toDouble()
            val diffInMins = (remaining / (1000 * 60)).toString()
            var minutes = diffInMins
            var seconds: String
            if (diffInMins.contains(".")) {
                minutes = diffInMins.split(".")[0]
                seconds = diffInMins.split(".")[1]
                if (!seconds.isNullOrEmpty()) {
                    seconds = ("0.$seconds").toDouble().times(60).toInt().toString()
                }
            } else {
                seconds = "0"
            }

            if(seconds.length > 3)
                seconds = seconds.substring(0,3)


            // less than one minute is left
            if (remaining < 60000.0) {
                minutes = "0"
            }
            time.setText(
                arabicToDecimal(
                    String.format("%02d", minutes.toInt()) + ":" + String.format(
                        "%02d",
                        seconds.toInt()
                    )
                )
            )

            // refresh the remaining time every second
            timerHandler.postDelayed({ initTimerLoading(time) }, 1000L)

        }

    }
    //endregion
    var dialogLodingAlert: androidx.appcompat.app.AlertDialog? = null
    var dialogLodingView: View? = null
    /**
     * Returns the dialog at index 0 and the inflated view at index 1; the dialog is null when the
     * fragment has no activity.
     */
    fun showGettingOffersLoadingDialog(cancelClicked: () -> Unit): ArrayList<Any?> {

        val builder = activity?.let { androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle ) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_loading, null)
        dialogLodingView = dialogView
        builder?.setView(dialogView)
        val dialog = builder?.create()
        alertDialog = dialog
        dialogLodingAlert = dialog
        dialog?.setCancelable(false)
        // A window feature must be requested before the dialog is shown, so this comes ahead of
        // show().
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val timeImage = dialogView.findViewById<ImageView>(R.id.time_image)
        val timeText = dialogView.findViewById<TextView>(R.id.textView91)
        loadResourceImage(timeImage,R.drawable.i2)

        // The countdown starts before the dialog is shown, so the first value is already set when
        // it appears.
        initTimerLoading(timeText)

            alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(p0: DialogInterface?) {
                revealShow(binding.myNotification,dialogView!!, true, alertDialog)
            }


        })
        // swallow the back key so the dialog stays open
        alertDialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        alertDialog?.show()


        // showOrNo is 1 while this dialog is up and goes back to null when its cancel button is
        // used.
        showOrNo = 1
        dialogView.findViewById<Button>(R.id.button2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activity?.let {

                    revealShow(it, binding.myNotification,dialogView!!,false, alertDialog)
                }
                showOrNo = null
                cancelClicked()

            }

        })
        val ar = ArrayList<Any?>()

        ar.add(0 ,alertDialog)
        ar.add(1 ,dialogView)
        return ar
    }


    private fun showCancelDialog() {



        activity?.let {
            var builder = androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle)

            val dialogView = layoutInflater.inflate(R.layout.dialog_cancel, null)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogView.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                revealShow(binding.myNotification, dialogView, false, dialog)
            }

            dialogView.findViewById<TextView>(R.id.text1).setText(getString(R.string.sorry))

            dialogView.findViewById<TextView>(R.id.text2).setText(getString(R.string.teacher_did_not_accept_order))

            dialog.setOnShowListener {
                revealShow(binding.myNotification, dialogView, true, it as Dialog)
            }

            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                    true
                } else {
                    false
                }
            }

            try {
                // show() throws BadTokenException when the activity's window is gone; the dialog
                // is then just not shown.
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // activity is no longer valid, don't do anything!
            }

            // close the dialog on its own after a few seconds
            val handler = Handler()
            val runnable = Runnable {
                if (dialog.isShowing) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                }
            }
            // Auto-close after 7 seconds, only if the dialog is still showing.
            handler.postDelayed(runnable, 7 * 1000L)

            // Drops the pending auto-close once the dialog is dismissed some other way, so it
            // never runs against a closed dialog.
            dialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }

            // Passing null removes every pending post on descendingTimerHandler, not only one
            // runnable.
            descendingTimerHandler.removeCallbacksAndMessages(null)
            runnableCodeForDescendingTimer = null
        }


    }


    private fun showCancel(cancellationReason: String) {


        activity?.let {
            var builder = androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle)

            val dialogView = layoutInflater.inflate(R.layout.dialog_cancel, null)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogView.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                revealShow(binding.myNotification, dialogView, false, dialog)
            }

            dialogView.findViewById<TextView>(R.id.text2).setText(cancellationReason)

            dialog.setOnShowListener {
                revealShow(binding.myNotification, dialogView, true, it as Dialog)
            }

            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                    true
                } else {
                    false
                }
            }

            try {
                // Any Throwable from show() is ignored here, wider than in showCancelDialog.
                dialog.show()
            } catch (e: Throwable) {
                // activity is no longer valid, don't do anything!
            }

            // close the dialog on its own after a few seconds
            val handler = Handler()
            val runnable = Runnable {
                if (dialog.isShowing) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                }
            }
            handler.postDelayed(runnable, 7 * 1000L)

            dialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }

            descendingTimerHandler.removeCallbacksAndMessages(null)
            runnableCodeForDescendingTimer = null
        }


    }

    private fun getData(order_id : String){
        activity?.let {
            // The keyboard is hidden before the request is sent.
            hideKeyboard(it)
        }
        viewModel.getOrders(Urls.host("https://app.example/api/orders?order_id=${order_id}"))
    }

    private fun getRatingOption(order: HasOrderResult.Data.Order) {
        viewModel.setOrder(order!!)
        viewModel.getRatingOptions()

    }

    var ratingAlertDialog: AlertDialog? = null


    var showOrNo : Int? = null

}
