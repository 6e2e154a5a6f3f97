package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.location.Address
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.Resource.Success
import com.norsaria.glamour.data.network.control.Resource.ValidationError
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOption
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse
import com.norsaria.glamour.features.main.payment.SelectedCreditCardAdapter
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showOrderCanceledDialog
import com.norsaria.glamour.utils.showSuccessDialog
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

/**
 * Home screen for the client. It reacts to the view model's LiveData streams and switches between
 * the idle map state, order tracking, payment and rating.
 */
class MainFragment : BaseFragment() {

    /**
     * Set from the summed route leg durations and passed to initDescendingTimerForArrival. It is 0
     * when no route is returned.
     */
    var duration: Int? = null
    var mMarker: Marker? = null
    /**
     * Holds the rating option picked in the rating dialog until the server confirms the rating.
     */
    var rating_option_id: String? = null
    var startMarker: Marker? = null
    /**
     * Set only after an order is suspended; nothing in these observers resets it.
     */
    var teacherIsHere = false
    var user: User? = null
        private set
    private var ratingOptions: List<RatingOption> = ArrayList()
    /**
     * The no-argument Handler is bound to the Looper of the thread that creates the fragment. It
     * is the single queue for the descending timer callbacks.
     */
    val descendingTimerHandler = Handler()

    /**
     * Every observer is tied to viewLifecycleOwner so it detaches when the view is destroyed. This
     * must run only while the fragment has a view, because viewLifecycleOwner throws before one
     * exists.
     */
    private fun initViewModel() {
        viewModel.servicesMutableLiveData.observe(viewLifecycleOwner, ServicesObserver(this))
        viewModel.paymentMethodsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PaymentMethodsResponse>> {
            override fun onChanged(resource: Resource<PaymentMethodsResponse>?) {
                when (resource) {
                    is Success -> {
                        showPaymentMethodsProgress(false)
                        // A new adapter and layout manager are created on every successful
                        // response, replacing any earlier list.
                        val selectedCreditCardAdapter =
                            SelectedCreditCardAdapter(resource.data?.paymentMethods)
                        binding.paymentMethodsRecyclerView.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        binding.paymentMethodsRecyclerView.adapter = selectedCreditCardAdapter
                        selectedCreditCardAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        showPaymentMethodsProgress(false)
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.paymentBrandsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PaymentBrandsResponse>> {
            override fun onChanged(resource: Resource<PaymentBrandsResponse>?) {
                when (resource) {
                    is Success -> {
                        // Dismissing and then showing again keeps a loading indicator up through
                        // the prepareCheckoutForAdd call. Its result arrives in the
                        // prepareCheckoutMutableLiveData observer, which dismisses it.
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 -> it1.showLoading() }
                        viewModel.prepareCheckoutForAdd()
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.prepareCheckoutMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PrepareCheckoutResponse>> {
            override fun onChanged(resource: Resource<PrepareCheckoutResponse>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        // The post URL is kept on the view model as well as passed in the intent.
                        // It can be null when any level of the response is missing.
                        viewModel.url = resource.data?.response?.result?.checkoutData?.postUrl
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("URL", viewModel.url)
                        // Both checkout observers launch the web view with request code 100. The
                        // result therefore cannot tell a card-adding checkout from an order
                        // checkout by request code alone.
                        startActivityForResult(intent, 100)
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.prepareCheckoutForOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PrepareCheckoutResponse>> {
            override fun onChanged(resource: Resource<PrepareCheckoutResponse>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        viewModel.url = resource.data?.response?.result?.checkoutData?.postUrl
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("URL", viewModel.url)
                        startActivityForResult(intent, 100)
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        // The fetches run after the services and payment method observers are attached. LiveData
        // also replays the latest value to an observer that attaches later.
        viewModel.getServices_2()
        viewModel.getPaymentMethods_2()


        viewModel.geoCoderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MutableList<Address>>> {
            override fun onChanged(resource: Resource<MutableList<Address>>?) {
                when (resource) {
                    is Success -> {
                        // Only the first geocoder result is used. Its first address line becomes
                        // the displayed and stored address, and locality is the city, falling back
                        // to adminArea when locality is null. Failures are ignored without a
                        // toast.
                        if (!resource.data.isNullOrEmpty()) {
                            val address: String = resource.data!![0].getAddressLine(0)
                            requireView().findViewById<TextView>(R.id.textView28).text = address
                            viewModel.model.address = address
                            viewModel.model.city_id = resource.data!![0].locality
                            if (viewModel.model.city_id == null) {
                                viewModel.model.city_id = resource.data!![0].adminArea
                            }
                        }
                    }
                }
            }
        })
        viewModel.placeOrderMutableLiveData.observe(viewLifecycleOwner, PlaceOrderObserver(this))
        viewModel.hasOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<HasOrders>> {
            override fun onChanged(resource: Resource<HasOrders>?) {
                when (resource) {
                    is Success -> {
                        Hawk.get("Token", "")
                        // A present order switches the screen to tracking. Both sheets collapse,
                        // the order sections are hidden, the pin and centred point go away, and
                        // every pending timer callback is dropped before orderProcess takes over.
                        if (resource.data?.order != null) {
                            myCurrentOrder = resource.data?.order
                            viewModel.orderId = resource.data?.order?.order_id
                            viewModel.payingWay = resource.data?.order?.payment_method
                            sheetBehavior2?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            sheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            // The bottom sheet is hidden after being collapsed, so it does not
                            // reappear in its previous expanded state when shown again.
                            binding.bottomSheet.visibility = View.GONE
                            binding.onTheWaySection.visibility = View.GONE
                            binding.helloSection.visibility = View.GONE
                            orderProcess()
                            if (mMarker != null) {
                                mMarker?.remove()
                            }
                            mMarker = null
                            hideCenteredPoint()
                            // Passing null clears every pending runnable and message on this
                            // handler, not only the descending timer, so anything else posted here
                            // is dropped too.
                            descendingTimerHandler.removeCallbacksAndMessages(null)
                            runnableCodeForDescendingTimer = null
                        } else {
                            // The order's type must be read before myCurrentOrder is cleared on
                            // the next line. The start marker is removed only when the previous
                            // order was "NOW".
                            if (myCurrentOrder?.type == "NOW") {
                                startMarker?.remove()
                            }
                            myCurrentOrder = null
                            // "0" is the default when nothing is stored under
                            // "showSerivceFinished". Any other stored value is passed to getData
                            // as is.
                            if (com.orhanobut.hawk.Hawk.get("showSerivceFinished", "0") != "0") {
                                getData(Hawk.get("showSerivceFinished", "0"))
                            }
                            // Without an order, both sheets collapse, the bottom sheet is shown
                            // and all order sections are hidden. The centred pin is restored so a
                            // new location can be picked.
                            binding.bottomSheet?.visibility = View.VISIBLE
                            sheetBehavior2?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            sheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            binding.helloSection.visibility = View.GONE
                            binding.onTheWaySection.visibility = View.GONE
                            binding.helloSection1.visibility = View.GONE

                            showCenteredPoint()
                        }
                    }
                }
            }
        })
        viewModel.userDataMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<EnterUserInfoResponse>> {
            override fun onChanged(resource: Resource<EnterUserInfoResponse>?) {
                when (resource) {
                    is Success -> {
                        val newNotifications = resource.data?.user?.newNotifications?.toInt() ?: 0
                        if (newNotifications > 0) {
                            binding.cardNotification.visibility = View.VISIBLE
                            // The shown count is capped at "99"; 150 shows "99" and 42 shows the
                            // server's own string. The card is only made visible here and is never
                            // hidden for a count of 0.
                            if (resource.data?.user?.newNotifications?.toInt() ?: 0 > 99) {
                                binding.notificationNumber.text = "99"
                            } else {
                                binding.notificationNumber.text = resource.data?.user?.newNotifications
                            }
                        }
                    }
                }
            }
        })
        viewModel.getDurationObservableMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<DirectionModel>> {
            override fun onChanged(resource: Resource<DirectionModel>?) {
                when (resource) {
                    is Success -> {
                        // Sums the duration value of every leg in the first route only; legs of
                        // 300 and 420 give 720. A missing route, missing legs or a leg with no
                        // duration counts as 0, so the timer can start from 0.
                        duration = resource.data?.routes?.firstOrNull()?.legs?.fold(0) { acc, leg ->
                            acc + (leg.duration?.value ?: 0)
                        } ?: 0
                        initDescendingTimerForArrival(duration)

                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.selectOfferMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<SelectOfferResponse>> {
            override fun onChanged(resource: Resource<SelectOfferResponse>?) {
                when (resource) {
                    is Success -> {
                        Hawk.get("Token", "")
                        // Only saveTimeType 0 and 1 react to a successful selection. 0 hides the
                        // pin and refreshes via hasOrder to enter order tracking, while 1 shows a
                        // success dialog and returns to the collapsed sheet. Any other value does
                        // nothing.
                        when (viewModel.saveTimeType) {
                            0 -> {
                                hideCenteredPoint()
                                runnableCodeForDescendingTimer = null
                                hasOrder()
                                customerOfferPicked = true
                                pickedOfferCanceled = false
                                binding.picker2.visibility = View.INVISIBLE
                                binding.cancel.visibility = View.INVISIBLE
                            }
                            1 -> {
                                activity?.let { it1 -> it1.showSuccessDialog(binding.picker2) }
                                binding.picker2.visibility = View.INVISIBLE
                                binding.cancel.visibility = View.INVISIBLE
                                binding.bottomSheet.visibility = View.VISIBLE
                                sheetBehavior?.let { it1 ->
                                    it1.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }
                    }
                    is ValidationError<*> -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.service_provider_not_available_any_more),
                                ToastableType.Error
                            )
                        }
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.startServingMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<StartServingResponse>> {
            override fun onChanged(resource: Resource<StartServingResponse>?) {
                when (resource) {
                    is Success -> {
                        // The timer stops only on this exact result string, but the order state is
                        // refreshed on every success.
                        if (resource.data?.result == "order_has_been_started_successfully") {
                            descendingTimerHandler.removeCallbacksAndMessages(null)
                            runnableCodeForDescendingTimer = null
                        }
                        hasOrder()
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.getOrdersMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PreviousOrdersResponse>> {
            override fun onChanged(resource: Resource<PreviousOrdersResponse>?) {
                when (resource) {
                    is Success -> {
                        // Only the first order in the list is handed on for rating, and the
                        // descending timer reference is dropped afterwards.
                        val order = resource.data?.orders?.get(0)
                        if (!order?.payment_amount_due.isNullOrEmpty()
                            && !order?.payment_method_id.isNullOrEmpty()
                            && order?.payment_method == "credit_card"
                        ) {
                        }
                        getRatingOption(order)
                        runnableCodeForDescendingTimer = null
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.getRatingOptionsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<RatingOptionResponse>> {
            override fun onChanged(resource: Resource<RatingOptionResponse>?) {
                when (resource) {
                    is Success -> {
                        // Missing rating options fall back to an empty list, and the dialog is
                        // shown anyway for the order stored on the view model.
                        ratingOptions = resource.data?.ratingOptions ?: ArrayList()
                        showRatingDialog(viewModel.order)
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.rateOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        // The match ignores case. The chosen rating option is cleared only after
                        // the server confirms the rating, so a failed rating keeps the selection.
                        if (resource.data?.result.equals("thank_you_for_rating", true)) {
                            rating_option_id = null
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.repeatPaymentMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        // A confirmed repeat payment goes straight on to paidMoney using the
                        // amount and order id already held by the view model. Its outcome is shown
                        // by the paidMoneyMutableLiveData observer.
                        if (resource.data?.result.equals("success", true)) {
                            paidMoney(viewModel.moneyPaid, viewModel.order_id)
                        } else {
                            activity?.let { it.showToast(resources.getString(R.string.your_paid_falid)) }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(resources.getString(R.string.network_error))
                        }
                    }
                }
            }
        })
        viewModel.paidMoneyMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        if (resource.data?.result.equals("success", true)) {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.paid_successfully),
                                    ToastableType.Success
                                )
                            }
                        } else {
                            activity?.let { it.showToast(resources.getString(R.string.your_paid_falid)) }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(resources.getString(R.string.network_error))
                        }
                    }
                }
            }
        })
        viewModel.getComplaintReasonsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<ComplaintReasonsModel>> {
            override fun onChanged(resource: Resource<ComplaintReasonsModel>?) {
                if (resource is Success){
                    initRecycler(resource.data?.cancel_reasons)
                } else if (resource is ValidationError<*>) {
                    val error = resource.error as Errors
                    // Both server messages are compared literally and lead to the same toast, a
                    // refresh through hasOrder and a collapsed sheet. Any other validation error
                    // only shows a generic error and collapses the sheet.
                    if (error.order_id == "The selected request is invalid.") {
                        activity?.let {
                            it.showToast(resources.getString(R.string.The_selected_request_is_invalid))
                        }
                        hasOrder()
                        sheetBehavior2?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    } else if (error.order_id == "The request field is required.") {
                        activity?.let {
                            it.showToast(resources.getString(R.string.The_selected_request_is_invalid))
                        }
                        hasOrder()
                        sheetBehavior2?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    } else {
                        activity?.let {
                            it.showToast(resources.getString(R.string.someError))
                        }
                        sheetBehavior2?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                } else {
                    activity?.let {
                        it.showToast(
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        })
        viewModel.suspendOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 ->
                            it1.showOrderCanceledDialog(
                                binding.myNotification, resource.data?.order?.orderId
                            )
                        }
                        sheetBehavior2?.let { it1 -> it1.state = BottomSheetBehavior.STATE_COLLAPSED }
                        // After a suspend the offer is treated as cancelled and teacherIsHere is
                        // set to true. The pin is then restored and the order state is reloaded.
                        customerOfferPicked = false
                        pickedOfferCanceled = true
                        teacherIsHere = true
                        showCenteredPoint()
                        hasOrder()
                    }
                    is ValidationError<*> -> {
                        val error = resource.error as Errors
                        // Same literal matching as for complaint reasons. Only the two known
                        // messages trigger a refresh through hasOrder.
                        if (error.order_id == "The selected request is invalid.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                            hasOrder()
                        } else if (error.order_id == "The request field is required.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                            hasOrder()
                        } else {
                            activity?.let {
                                it.showToast(resources.getString(R.string.someError))
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.orderOffersMutableLiveData.observe(viewLifecycleOwner, OrderOffersObserver(this))
        viewModel.cancelOfferMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.showToast(
                            resources.getString(R.string.order_has_been_cancelled),
                            ToastableType.Success
                        ) }
                    }
                    is ValidationError<*> -> {
                        val error = resource.error as Errors
                        // Unlike suspending, a failed cancel never refreshes the order state; it
                        // only shows a toast.
                        if (error.order_id == "The selected request is invalid.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                        } else if (error.order_id == "The request field is required.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                        } else {
                            activity?.let {
                                it.showToast(resources.getString(R.string.someError))
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
    }

}
