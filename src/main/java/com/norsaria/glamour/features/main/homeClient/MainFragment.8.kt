package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.MoveResponse
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.services.SocketClient
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.utils.loadCircleImage
import com.norsaria.glamour.utils.loadResourceImage
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.simpleDialog

class MainFragment : BaseFragment() {

    private lateinit var binding: FragmentMainBinding

    var mMarker: Marker? = null
    var mMarkers = mutableListOf<Marker>()
    var teachers = mutableListOf<MoveResponse>()
    var mSocket: SocketClient? = null
    private val timerHandler = Handler()

    private var teacherIsHere = false
    private val descendingTimerHandler =
        Handler()
    private var watingOffersDialogs: MutableList<Any>? = null
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    private var showOrNo: Int? = null

    /**
     * Rebuilds the screen from myCurrentOrder's status, first removing every map marker and
     * clearing the teacher list so stale positions are not kept.
     */
    private fun orderProcess() {
        for (mMarker in mMarkers) {
            mMarker?.remove()
        }
        mMarkers.clear()
        teachers.clear()
        if (mMarker != null) {
            mMarker!!.remove()
        }
        mMarker = null
//                remove old ones
        mSocket?.provider_notify_user()
        // runOnUiThread runs at once when already on the UI thread and posts otherwise; with no
        // attached activity this step is skipped.
        activity?.runOnUiThread(
            OrderProcessRunnable(
                this
            )
        )
        when (myCurrentOrder?.status) {
            "SERVICE_PROVIDER_IS_ON_HIS_WAY", "SERVICE_STARTED" -> {
                if (showOrNo == 1 && alertDialog != null) {
                    // When showOrNo is 1 and alertDialog is set, watingOffersDialogs must hold the
                    // AlertDialog at index 0 and its View at index 1, or these casts throw.
                    val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                    val view = watingOffersDialogs?.get(1) as View
                    activity?.let {
                        revealShow(
                            it,
                            binding.myNotification,
                            view,
                            false,
                            dialog
                        )
                    }
                    // Reset so the waiting-offers dialog is dismissed at most once per showing.
                    showOrNo = null
                }

                binding.helloSection1.visibility = View.INVISIBLE
                binding.onTheWaySection.visibility = View.VISIBLE
                // An empty rating maps to zero here because "".toFloat() throws
                // NumberFormatException.
                if(myCurrentOrder?.service_provider?.rating =="")
                    binding.teacherRatingBar.rating=0F
                else
                    binding.teacherRatingBar.rating=myCurrentOrder?.service_provider?.rating?.toFloat() ?: 0f
                // The in-progress timer view is shown only for a started, non-remote order; a
                // started remote order falls through to the on-the-way branch.
                if (myCurrentOrder?.status.equals(
                        "SERVICE_STARTED",
                        ignoreCase = true
                    ) && myCurrentOrder?.is_remote == "0"
                ) {
                    if (showOrNo == 1 && alertDialog != null) {
                        val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                        val view = watingOffersDialogs?.get(1) as View
                        activity?.let {
                            revealShow(
                                it,
                                binding.myNotification,
                                view,
                                false,
                                dialog
                            )
                        }
                        showOrNo = null
                    }
                    binding.startLesson.visibility = View.GONE
                    binding.cancelButton.visibility = View.GONE
                    binding.massageButton.visibility = View.GONE
                    binding.teacherCall.visibility = View.GONE
                    binding.timeExceptedSection.visibility = View.GONE
                    binding.timeDisplay.visibility = View.VISIBLE
                    loadResourceImage(binding.timeImage, R.drawable.clock_4)


                    // Clear pending timer callbacks before initTimer so repeated calls never run
                    // two timer chains side by side.
                    timerHandler.removeCallbacksAndMessages(null)
                    initTimer()
                    // After the service starts, the picked-offer flags are reset for the next
                    // order.
                    customerOfferPicked = false
                    pickedOfferCanceled = true
                }else{
                    // The arrival flag is the string "1"; until then Start stays dimmed at half
                    // alpha and tapping it only explains why it cannot start.
                    if(myCurrentOrder?.service_provider_arrived=="1"){
                        if (showOrNo == 1 && alertDialog != null) {
                            val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                            val view = watingOffersDialogs?.get(1) as View
                            activity?.let {
                                revealShow(
                                    it,
                                    binding.myNotification,
                                    view,
                                    false,
                                    dialog
                                )
                            }
                            showOrNo = null
                        }
                        binding.timeExpectedToArriveTitle.visibility=View.GONE
                        binding.startLesson.setOnClickListener(
                            OrderProcessClickListener(
                                this
                            )
                        )
                        binding.timeExpected.text = activity?.resources?.getString(R.string.The_service_provider_is_in_the_desired_location)
                        binding.startLesson.alpha = 1f
                        // Once the provider has arrived, the countdown to arrival is stopped and
                        // its runnable dropped so it cannot post again.
                        descendingTimerHandler.removeCallbacksAndMessages(null)
                        runnableCodeForDescendingTimer = null
                        teacherIsHere=true
                    }
                    else {
                        if (showOrNo == 1 && alertDialog != null) {
                            val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                            val view = watingOffersDialogs?.get(1) as View
                            activity?.let {
                                revealShow(
                                    it,
                                    binding.myNotification,
                                    view,
                                    false,
                                    dialog
                                )
                            }
                            showOrNo = null
                        }
                        binding.timeExpectedToArriveTitle.visibility=View.VISIBLE
                        binding.startLesson.setOnClickListener {
                            activity?.let {  simpleDialog(it, binding.startLesson, resources.getString(R.string.sorry),resources.getString(R.string.you_can_not_start_lesson_until_service_provider_arrive))  }
                        }
                        binding.startLesson.alpha = 0.5f
                    }

                    binding.massageButton.visibility = View.VISIBLE
                    binding.teacherCall.visibility = View.VISIBLE
                    binding.startLesson.visibility = View.VISIBLE
                    binding.cancelButton.visibility = View.VISIBLE
                    binding.timeDisplay.visibility = View.GONE
                }
                loadCircleImage(binding.teacherImage, myCurrentOrder?.service_provider?.image)
                // Only the exact strings "0" to "5" overwrite the rating set above; values such as
                // "4.5" keep the earlier value.
                when (myCurrentOrder?.service_provider?.rating) {
                    "0","1","2","3","4","5" ->   binding.teacherRatingBar.rating = myCurrentOrder?.service_provider?.rating?.toFloat() ?: 0f
                }
                binding.teacherUserName.text = myCurrentOrder?.service_provider?.name
                binding.teacherSpecification.text=myCurrentOrder?.subject?.name
                binding.teacherCall.setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call,
                    // so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:"+myCurrentOrder?.service_provider?.phone)
                    }
                    startActivity(intent)
                }
                binding.massageButton.setOnClickListener { openMyRoom() }
                binding.cancelButton.setOnClickListener{ initBottomSheetCancel() }
            }
            "RECEIVING_OFFERS" -> {
                initCardPager()
                teacherIsHere=false
            }
            else -> {
                binding.helloSection.visibility = View.VISIBLE
                sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.bottomSheet.visibility = View.GONE
                binding.onTheWaySection.visibility = View.GONE
                binding.helloSection1.visibility = View.GONE

            }
        }
    }

    /**
     * These fields are shared by every instance of this fragment and outlive any single one.
     */
    companion object {
        private var sheetBehavior // bottom sheet
                : BottomSheetBehavior<View>? = null
        private var sheetBehavior2
                : BottomSheetBehavior<View>? = null
        private var runnableCodeForDescendingTimer: Runnable? = null
        private var pickedOfferCanceled = false
        private var customerOfferPicked = false
        var myCurrentOrder: OrderModel? = null
    }
}
