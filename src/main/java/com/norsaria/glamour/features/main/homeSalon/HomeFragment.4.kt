package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showOrderCanceledDialog
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.Disposable

/**
 * Home screen for the provider: observes the view model's LiveData and, from each response, drives
 * the bottom sheets, the map overlays and the countdown handlers.
 */
class HomeFragment : BaseFragment() {

    var startMarker: Marker? = null

    var studentPickedMyOffer = false
    private var user: User? = null

    var showOrNo = false
    /**
     * Handler() with no looper binds to the looper of the thread that constructs the fragment, so
     * its runnables run there.
     */
    private val timerHandler: Handler = Handler()
    private var data: List<ComplaintReason>? = null

    /**
     * These fields are shared by every instance of the fragment and outlive any single view, so
     * any instance's observers read and overwrite the same map, order and sheets.
     */
    companion object {

        var mMap: GoogleMap? = null
        var myCurrentOrder: OrderModel? = null
        var sheetBehavior: BottomSheetBehavior<View>? = null

        var sheetBehavior2: BottomSheetBehavior<View>? = null

        /**
         * A single shared handler, so removeCallbacksAndMessages(null) on it cancels every pending
         * countdown runnable, not only the latest.
         */
        val descendingTimerHandler = Handler()

    }


    /**
     * Registers every observer against viewLifecycleOwner, so updates stop when the view is
     * destroyed and resume for the new view.
     */
    private fun initViewsModel() {
        viewModel.hasOrdersMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {

                    // Only an explicit false opens the profile screen; null leaves it closed.
                    // Processing of the same response goes on after the launch.
                    if (it.data?.order?.has_location_set == false) {
                        activity?.let {
                            it.startActivity(
                                Intent(
                                    it,
                                    UpdateProfileActivity::class.java
                                )
                            )
                        }
                    }

                    if (it.data?.order != null) {
                        // Stored in the shared companion field before orderProcess() and
                        // addCustomerMarker() run, so both see this order.
                        myCurrentOrder = it.data.order
                        orderProcess()
                        addCustomerMarker(myCurrentOrder!!)

                        // Set only when the order is neither SCHEDULED nor still RECEIVING_OFFERS.
                        // This observer never sets it back to false; only a successful suspend
                        // does.
                        if (it.data.order.type != "SCHEDULED" && it.data.order.status != "RECEIVING_OFFERS")
                            studentPickedMyOffer = true

                    } else {
                        // No current order: return to the idle layout, collapse both sheets, drop
                        // the route line, markers and map overlays, then load offers.
                        binding.helloSection.visibility = View.VISIBLE
                        binding.newOrderNew.visibility = View.GONE
                        binding.onWaySection.visibility = View.GONE
                        binding.serviceTimeSection.visibility = View.GONE
                        binding.roadToCustomer.visibility = View.GONE
                        sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        LocationUtil.shortestPathPolyline?.remove()
                        mMap?.clear()
                        startMarker?.remove()
                        getOffersData()
                    }

                    // One-shot flag: a missing key reads as null and is skipped. It is cleared
                    // before initBottomSheet() so the sheet opens once per time the flag is set.
                    if (Hawk.get<Boolean>("SHOW_ORDER_BOTTOM_SHEET") == true) {
                        Hawk.put("SHOW_ORDER_BOTTOM_SHEET", false)
                        initBottomSheet()
                    }

                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }

        // Handled in PaidMoneyObserver, which receives this fragment.
        viewModel.paidMoneyMutableLiveData.observe(viewLifecycleOwner, PaidMoneyObserver(this))

        /**
         *endOrderRequest
         *
         */

        viewModel.endOrderMutableLiveData.observe(viewLifecycleOwner) { res ->

            when (res) {
                is Resource.Success -> {
                    // Only this exact result string counts as ended; any other success payload
                    // shows a generic error.
                    if (res.data?.result == "order_has_been_ended_successfully") {
                        myCurrentOrder = res.data?.order
                        // showOrNo is consumed here, so paidMoney() runs at most once per time it
                        // is set.
                        if (showOrNo) {
                            showOrNo = false
                            paidMoney()
                        }


                        // Stops the service-time ticks before the section is hidden.
                        timerHandler.removeCallbacksAndMessages(null)
                        binding.serviceTimeSection.visibility = View.GONE
                        mMap?.clear()
                        hasOrder()
                        initEvents()

                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                    // Runs for every success payload, ended or not, so the arrival countdown is
                    // always stopped and hasOrder() is called again. On the ended path hasOrder()
                    // therefore runs twice.
                    descendingTimerHandler.removeCallbacksAndMessages(null)
                    setRunnableCodeForDescendingTimer(null)
                    hasOrder()
                }
                is Resource.ValidationError -> {
                    // Assumes the error is an Errors instance; any other type throws
                    // ClassCastException.
                    val errors = res.error as Errors
                    // Server messages are matched as exact strings. Both order_id messages show
                    // the same localized text and reload the order.
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.global == "this_service_provider_does_not_have_a_finanical_account") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *sendNotificationArriveRequest
         *
         */
        viewModel.sendNotificationArriveMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {


                    // Arrival was reported: cancel the countdown, reset it with null and reload
                    // the order.
                    descendingTimerHandler.removeCallbacksAndMessages(null)
                    setRunnableCodeForDescendingTimer(null)
                    hasOrder()

                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *getComplaintReasonsRequest
         *
         */
        viewModel.getComplaintReasonsMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Passes the list through even when it is null.
                    initRecycler(it.data?.cancel_reasons)
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                        // Every validation branch collapses the reasons sheet; only the two
                        // order_id branches also reload the order.
                        sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                        sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }

                        sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *suspendOrderRequest
         *
         */
        viewModel.suspendOrderMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The id may be null and is passed to the dialog as is.
                    val id = it.data?.order?.orderId
                    activity?.let { it1 ->
                        showOrderCanceledDialog(
                            it1,
                            requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                            id
                        )
                    }
                    sheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
                    mMap?.clear()
                    // The only place that clears studentPickedMyOffer.
                    studentPickedMyOffer = false

                    descendingTimerHandler.removeCallbacksAndMessages(null)

                    setRunnableCodeForDescendingTimer(null)

                    hasOrder()
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        // Locals captured by the duration observer below, so their values carry over from one
        // emission to the next.
        var calcTimeByDirectionDisposable: Disposable? = null
        var totalDuration: Int? = null

        viewModel.getDurationObservableMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // The previous direction request is disposed on both success and failure before
                // the next step.
                calcTimeByDirectionDisposable?.dispose()
                // Sum of the leg durations of the first route, in seconds
                totalDuration = it.data?.routes?.firstOrNull()?.legs?.sumOf { leg -> leg.duration?.value ?: 0 } ?: 0
                // The value is never null here. For example, legs of 300 and 420 seconds give 720;
                // with no routes, or legs without a duration, it is 0.
                initDescendingTimerForArrival(totalDuration)
            } else {
                context?.let {
                    showToast(
                        it,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
                calcTimeByDirectionDisposable?.dispose()
            }

        }


        /**
         *Update user data
         *
         */


        viewModel.userDataMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // The count arrives as text. Text that is not a number throws
                // NumberFormatException. A count of 0 or below leaves the card's visibility
                // unchanged.
                val num = it.data?.user?.newNotifications?.toInt() ?: 0
                if (num > 0) {
                    binding.cardNotification.visibility = View.VISIBLE
                    val notificationNumberInt = it.data?.user?.newNotifications?.toInt() ?: 0
                    // The badge is capped: 150 shows "99", while 42 shows the raw text "42".
                    if (notificationNumberInt > 99) {
                        binding.notificationNumber.text = "99"
                    } else {
                        binding.notificationNumber.text = it.data?.user?.newNotifications
                    }
                }
            }

        }

        /**
         * createOfferRequest
         *
         */
        viewModel.createOfferMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.your_offer_has_been_send),
                            ToastableType.Success
                        )
                    }
                    // Once the offer is sent, the request card is closed and hidden, and
                    // hasOrder() refreshes the state.
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.newOrderNew.visibility = View.GONE
                    hasOrder()

                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    // A too-low bid only shows a toast. The order is not reloaded, so the sheet
                    // stays as it is for another bid.
                    if (errors.bid == "this_bid_is_less_than_the_minimum_allowed_bit") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.this_bid_is_less_than_the_minimum_allowed_bit)
                            )
                        }
                    } else if (errors.global == "offers_can_no_longer_be_made") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.offers_can_no_longer_be_made)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }

                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()

                    } else if (errors.global == "this_service_is_not_included_in_your_services_list") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.this_service_is_not_included_in_your_services_list)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         * refuseOrderRequest
         *
         */
        viewModel.refuseOrderMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {


                    // After a refusal, the sheet, map and request card are cleared before
                    // reloading.
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                    mMap?.clear()


                    binding.newOrderNew.visibility = View.GONE

                    hasOrder()
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *getSalonOffersRequest
         *
         */
        viewModel.getSalonOffersMutableLiveData.observe(viewLifecycleOwner, SalonOffersObserver(this))
    }

}
