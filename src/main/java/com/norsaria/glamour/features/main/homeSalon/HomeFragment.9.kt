package com.norsaria.glamour.features.main.homeSalon

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import co.alvolin.core.dao.Thread
import co.alvolin.core.session.ChatSDK
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

class HomeFragment : BaseFragment() {

    lateinit var binding: FragmentHomeBinding

    private var rooms: List<Thread>? = null

    companion object {
        /**
         * Companion state is static, so it is shared by every HomeFragment instance and outlives
         * any single view.
         */
        var sheetBehavior: BottomSheetBehavior<View>? = null
        var sheetBehavior2: BottomSheetBehavior<View>? = null
        var runnableCodeForDescendingTimer: Runnable? = null
        @JvmField
        val descendingTimerHandler: Handler = Handler()
        @JvmField
        var mMap: GoogleMap? = null
        /**
         * The order whose id is matched against chat room names in openMyRoom.
         */
        var myCurrentOrder: OrderModel? = null

        fun clearAllMarkers() {
            // Does nothing while no map has been assigned.
            mMap?.clear()
        }

        fun stopDescendingTimer() {
            // A null token removes every pending runnable and message on this handler, not just
            // the descending timer.
            descendingTimerHandler.removeCallbacksAndMessages(null)
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            HomeViewModel.ClientFactory(
                this
            )
        )[HomeViewModel::class.java]
    }

    // Opens the chat room whose name matches the current order id, or tells the user there is none.
    private fun openMyRoom() {
        // Copied to a local so the null check smart-casts the mutable property.
        val rooms = rooms
        if (rooms != null) {
            for (thread in rooms) {
                // The first room named after the order id wins; the ids are stored before the chat
                // opens.
                if (thread.name == myCurrentOrder?.order_id) {
                    Hawk.put("RoomId", thread.entityID)
                    Hawk.put("OrderId", myCurrentOrder?.order_id)
                    ChatSDK.ui().startChatActivityForID(ChatSDK.shared().context(), thread.entityID)
                    return
                }
            }
        }
        // Reached when rooms is null, empty or has no matching name.
        activity?.let {
            it.showToast(activity!!.resources.getString(R.string.you_can_not_start_message))
        }
    }

    private fun showCancelDialog() {

        if (activity != null) {

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val view: View = layoutInflater.inflate(R.layout.dialog_cancel, null)
            builder.setView(view)
            val alertDialog = builder.create()
            // Together with the back-key listener below, the dialog closes only through its button
            // or the timer.
            alertDialog.setCancelable(false)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (alertDialog.window != null) {
                // A color value of 0 is fully transparent, so only the inflated layout is drawn.
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
            view.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                sendToX()
                alertDialog.dismiss()
            }
            view.findViewById<TextView>(R.id.text1).text =
                resources.getString(R.string.sorry)
            view.findViewById<TextView>(R.id.text2).text =
                resources.getString(R.string.teacher_did_not_accept_order)
            alertDialog.setOnShowListener { }
            alertDialog.setOnKeyListener { arg0, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else {
                    false
                }
            }
            try {
                // Showing after the activity window is gone throws BadTokenException; the timer is
                // still posted.
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }

            // Close the dialog automatically after 7 seconds
            val handler = Handler()
            val runnable = Runnable {
                sendToX()
                dismissAlertDialog(alertDialog, view)
            }
            handler.postDelayed(runnable, 7000)

            // Removing the pending runnable on any dismiss keeps sendToX from running twice when
            // the user taps first.
            alertDialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }
        }
    }

    private fun showAnotherOfferWasSelectedDialog() {

        if (activity != null) {

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val view: View = layoutInflater.inflate(R.layout.dialog_sorry_offer, null)
            builder.setView(view)
            val alertDialog = builder.create()
            // Non-cancelable with back consumed, like the cancel dialog.
            alertDialog.setCancelable(false)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (alertDialog.window != null) {
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
            view.findViewById<Button>(R.id.confirm).setOnClickListener {
                sendToX()
                alertDialog.dismiss()
            }
            alertDialog.setOnShowListener { }
            alertDialog.setOnKeyListener { arg0, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else {
                    false
                }
            }
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }

            // Close the dialog automatically after 7 seconds
            val handler = Handler()
            val runnable = Runnable {
                sendToX()
                dismissAlertDialog(alertDialog, view)
            }
            handler.postDelayed(runnable, 7000)

            // Ensures sendToX runs once whether the button or the timer closes the dialog.
            alertDialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }
        }
    }

    private fun addCustomerMarker(currentOrder: OrderModel?) {
        if (currentOrder != null && currentOrder.customer != null) {
            currentOrder.customer!!.user_id
        }

        // The order and both coordinates must be non-null; the `!!` operators throw before the try
        // block.
        val latLng = LatLng(
            (currentOrder?.latitude?.toDouble())!!,
            (currentOrder.longitude?.toDouble())!!
        )

        val image = currentOrder.customer?.image

        val name = currentOrder.customer?.name
        try {
            activity?.runOnUiThread {
                mMap!!.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                Glide
                                    .with(activity?.baseContext!!)
                                    .asBitmap().override(180, 180).circleCrop()
                                    .load(image)
                                    .skipMemoryCache(false)
                                    .submit()
                                    .get()
                            )
                        )
                        .zIndex(1.0f)
                )
            }
        } catch (e: Exception) {
            Log.e("addStudentMarker", "exception")
        }
    }

    /**
     * Like the setters below, this requires binding to be initialized, or it throws
     * UninitializedPropertyAccessException.
     */
    fun setOnlineStatus(online: Boolean) {
        binding.online2.isChecked = online
    }

    fun loadUserImage(image: String?) {
        binding.userImage2.loadImage(image)
    }

    fun setRatingBarValue(rating: Float) {
        binding.ratingBar2.rating = rating
    }

    fun setUserName(name: String?) {
        binding.userName2.text = name
    }

    fun setUserPhone(phone: String?) {
        binding.numberText2.text = phone
    }

    /**
     * Exposes the switch itself so callers can attach listeners to it.
     */
    fun getOnlineToggle(): SwitchCompat {
        return binding.online2
    }

    private fun showSuccess() {
    }
}
