package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.Events
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showNoServiceProviders
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MainFragment : BaseFragment() {

     companion object {
         /**
          * Both fields live in the companion object, so they are shared by every instance of this
          * fragment and outlive any one view.
          */
         private var myCurrentOrder: OrderModel? = null
         private var runnableCodeForDescendingTimer: Runnable? = null
     }

     private lateinit var binding: FragmentMainBinding
     var mMarkers: MutableList<Marker?> = ArrayList()
     var teacherIsHere = false
     var showOrNo: Int? = null
     var watingOffersDialogs: MutableList<Any>? = ArrayList()
     val timerHandler = Handler()
     val descendingTimerHandler = Handler()
     var dialogLodingView: View? = null
    
    
     private var no_provider_in_your_placeDisposable: Disposable? = null
     private var SerivceFinishedDisposable: Disposable? = null
     private var ComplaintHasArisenDisposable: Disposable? = null
     private var updateScreenDisposable: Disposable? = null
     private var provider_start_orderDisposable: Disposable? = null
     private var provider_end_orderDisposable: Disposable? = null
     private var PaidSuccessfullyDisposable: Disposable? = null
     private var OrderCancelDisposable: Disposable? = null
     private var logged_in_via_another_device: Disposable? = null 
     private var event_order_was_canceled_disposable: Disposable? = null


     fun showPlaceOrderProgress(show: Boolean) {
        if (show) {
            binding.placeOrderProgressView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the layout space, so swapping the button and
            // progress view does not shift the layout.
            binding.button13.visibility = View.INVISIBLE
        } else {
            binding.placeOrderProgressView.visibility = View.INVISIBLE
            binding.button13.visibility = View.VISIBLE
        }
    }

    private fun showPaymentMethodsProgress(show: Boolean) {
        if (show) {
            binding.paymentMethodsProgressBar.visibility = View.VISIBLE
            binding.linearLayout16.visibility = View.INVISIBLE
        } else {
            binding.paymentMethodsProgressBar.visibility = View.INVISIBLE
            binding.linearLayout16.visibility = View.VISIBLE
        }
    }

   

    internal fun calcTimeByDirection(startingPoint: LatLng) {
        if (activity != null) {
            // If the order or one of its coordinates is null, 0.0 is used for that coordinate.
            val destPoint = LatLng(myCurrentOrder?.latitude?.toDouble() ?: 0.0, myCurrentOrder?.longitude?.toDouble() ?:0.0)
            val url = LocationUtil.prepareUrl(activity!!, startingPoint, destPoint)
            viewModel.getDuration(url)
        }
    }

     /**
      * A null time returns early and leaves the shown time unchanged.
      */
     private fun initDescendingTimerForArrival(timeInSeconds: Int?){
        if(timeInSeconds == null)return

        var hours = 0
        var minutes = 0
        var seconds = 0

        // Split the remaining time into hours, minutes and seconds
        when{
            timeInSeconds < 60 -> seconds =timeInSeconds
            timeInSeconds < 60*60 -> {
                minutes = timeInSeconds/60
                seconds = timeInSeconds % 60
            }
            else ->{
                hours = timeInSeconds/(3600)
                minutes = (timeInSeconds % 3600)/60
                seconds = timeInSeconds % 60
            }
        }

        // Each part is zero-padded to two digits. arabicToDecimal then converts the digits before
        // display.
        binding.timeExpected.text =  arabicToDecimal("${String.format("%02d", hours)}:${String.format("%02d", minutes)}:${String.format("%02d", seconds)}")

        // The runnable is created only once and then reused, so it keeps the fragment that was
        // passed when it was first made.
        if(runnableCodeForDescendingTimer == null) runnableCodeForDescendingTimer = DescendingTimerTask(this)

        // Pending ticks are cleared first so only one countdown chain runs on this handler. The
        // first tick comes one second after the initial display.
        descendingTimerHandler.removeCallbacksAndMessages(null)
        descendingTimerHandler.postDelayed(runnableCodeForDescendingTimer!!, 1000L)
    }
    
     

     fun moveTeacher(marker: Marker?, finalPosition: LatLng) {

        lateinit var mHandler:Handler
        val start: LatLng? = marker?.position

        val startPosition = start
        mHandler = Handler()

        // The start time is taken just before posting, so the 3000 ms animation time is measured
        // from this call.
        val startTime: Long = SystemClock.uptimeMillis()
        val v: Float = 3000f 

        var hideMarker = false

        
        lateinit var r:Runnable

        r = MoveTeacherStep(
            start = startTime,
            timeTook = v,
            startPosition = startPosition,
            finalPosition = finalPosition,
            marker = marker,
            handler = mHandler,
            isMarkerRotating = hideMarker
        )

        mHandler.post(MoveTeacherFinish(r))
    }
    
     

     fun addTeacher(id:String,finalPosition: LatLng?,teacherProfileImage:String)  {
        try {
            // Marker creation is run on the UI thread. Nothing happens while the fragment has no
            // activity. Any exception is printed and swallowed.
            activity?.runOnUiThread(AddTeacherRunnable(fragment = this,teacherProfileImage = teacherProfileImage,finalPosition= finalPosition,id = id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Every marker whose title equals id is hidden, not removed, so it stays in mMarkers and can
      * be shown again.
      */
     fun removeTeacher(id: String){
        mMarkers.forEach {
            if (it != null && it.title == id)
                it.isVisible = false
        }
    }

     private fun  getUserData(){
        viewModel.getUserData()
    }

     fun  initEvents(){

        // Earlier subscriptions are disposed first, so calling this again never stacks duplicate
        // handlers.
        no_provider_in_your_placeDisposable?.let { disposable -> disposable.dispose() }
        SerivceFinishedDisposable?.let { disposable -> disposable.dispose() }
        ComplaintHasArisenDisposable?.let { disposable -> disposable.dispose() }
        updateScreenDisposable?.let { disposable -> disposable.dispose() }
        provider_start_orderDisposable?.let { disposable -> disposable.dispose() }
        provider_end_orderDisposable?.let { disposable -> disposable.dispose() }
        PaidSuccessfullyDisposable?.let { disposable -> disposable.dispose() }
        OrderCancelDisposable?.let { disposable -> disposable.dispose() }
        logged_in_via_another_device?.let { disposable -> disposable.dispose() }
        event_order_was_canceled_disposable?.let { disposable -> disposable.dispose() }


        // Each handler ends by calling initEvents again. Resubscribing starts a fresh
        // distinctUntilChanged, so a value equal to the last one is not filtered by the old chain.
        // Work runs on io and results arrive on the main thread for UI updates.
        event_order_was_canceled_disposable = Events.event_order_was_canceled().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                showCancelDialog()
                // This throws if dialogLodingView has not been set.
                revealShow(binding.myNotification,dialogLodingView!!,false,dialogLodingAlert)
                showOrNo = 0;
                hasOrder()
                initEvents()
            }, initEventsError2)

     OrderCancelDisposable = Events.eventOrderCanceled().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                showCancelDialog()
                initEvents()
            }, initEventsError4)

      PaidSuccessfullyDisposable = Events.event_paid_success().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                initEvents()
            }, initEventsError6)

      no_provider_in_your_placeDisposable = Events.event_no_provider_in_your_place().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                activity?.let {
                    showNoServiceProviders(it,binding.bottomSheet)
                }
                // This expects the dialog at index 0 and its view at index 1 of
                // watingOffersDialogs. showOrNo is reset afterwards so the dialog is closed only
                // once.
                if (showOrNo == 1) {
                    if (alertDialog != null) {
                        val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                        val view = watingOffersDialogs?.get(1) as View
                        activity?.let { revealShow(it,binding.myNotification,view,false,dialog) }
                        showOrNo = null
                    }
                }
                initEvents()
            }, initEventsError8)

      SerivceFinishedDisposable = Events.eventSerivceFinished().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                // Pending timer callbacks are stopped before the finished data is stored under
                // "showSerivceFinished" and loaded.
                timerHandler.removeCallbacksAndMessages(null)
                Hawk.put("showSerivceFinished", it)
                getData(it)
                initEvents()
                customerOfferPicked = false
                pickedOfferCanceled = true
            }, initEventsError10)

      updateScreenDisposable = Events.eventUpdateScreen().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                hasOrder()
                initEvents()
            }, initEventsError12)

      ComplaintHasArisenDisposable = Events.eventComplaintHasArisen().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                teacherIsHere = true
                initEvents()
                showCancel(it)
                customerOfferPicked = false
                pickedOfferCanceled = true
            }, initEventsError14)

      provider_start_orderDisposable = Events.event_event_provider_start_order().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                initEvents()
            }, initEventsError16)

      provider_end_orderDisposable = Events.eventSerivceDelivered().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, initEventsError18)



        logged_in_via_another_device  =  Events.eventLoggedInViaAnotherDevice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                activity?.let { showToast(it, resources.getString(R.string.token_not_provided), ToastableType.Warning) }
                // All Hawk storage is cleared before finishAffinity closes this task's activities
                // and AccountActivity is started.
                Hawk.deleteAll()
                activity?.finishAffinity()
                activity?.let { it.startActivity(Intent(it, AccountActivity::class.java)) }
                activity?.let { animateStart(it) }
            }, initEventsError20)
    }

     fun hasOrder() {
        viewModel.getHasOrder()
        // The keyboard is hidden only while an activity is attached.
        activity?.let { hideKeyboard(it) }
    }
}
