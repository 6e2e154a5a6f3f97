/*
 * Shows a dialog telling the user an order was canceled, on whatever activity
 * App.currentDisplayedActivity holds. The dialog uses the dialog_order_canceled layout with a
 * transparent window and fills in the order id. It closes on its close button, the back key, or by
 * itself after seven seconds through a Handler. Any dismissal removes the pending timer. Showing
 * and timing are skipped when the activity is finishing.
 */
package com.norsaria.glamour.utils

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norsaria.glamour.App
import com.norsaria.glamour.R

class ActivityUtil {

    companion object{
        fun showOrderCanceledDialog(canceledOrderId: String){

            // Nothing is shown while no screen is showing.
            val activity = App.currentDisplayedActivity ?: return
            val dialogBuilder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
            val inflater = activity.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_order_canceled, null)
            dialogBuilder.setView(dialogView)

            val alertDialog = dialogBuilder.create()
            alertDialog.setCancelable(true)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (alertDialog.window != null)
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val closeButton = dialogView.findViewById<ImageView>(R.id.dialog_cancel_button)
            closeButton.setOnClickListener { alertDialog.dismiss() }

            // For example, with id "42" the canceled_order_id string resource receives 42 as its
            // format argument.
            val orderNumber = "${activity.resources.getString(R.string.canceled_order_id, canceledOrderId)}"
            dialogView.findViewById<TextView>(R.id.order_number_text_view).text = orderNumber

            // Back is consumed and closes the dialog; other keys return false, so default handling
            // continues.
            alertDialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alertDialog.dismiss()
                    return@setOnKeyListener true
                }
                false
            }

            if (activity.isFinishing.not()) {
                try {
                    // A BadTokenException, raised when the activity's window is no longer valid,
                    // is swallowed, and the timer below is still scheduled.
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }


                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                val handler = Handler()

                // dismiss the dialog automatically after a delay
                val runnable = object : Runnable {
                    override fun run() {
                        // This checks the activity displayed when the timer fires, which may
                        // differ from the one the dialog was shown on; errors from dismiss are
                        // swallowed.
                        if (App.currentDisplayedActivity?.isFinishing != true) {
                            if (alertDialog != null) {
                                try {
                                    alertDialog.dismiss()
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                }

                handler.postDelayed(runnable, 7000)


                // Removing the callback on dismiss keeps the timer from firing after a manual or
                // back-key close.
                alertDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialogInterface: DialogInterface) {
                        handler.removeCallbacks(runnable)
                    }
                })
            }

        }
    }


}
