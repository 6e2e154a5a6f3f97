/*
 * Runs the customer home flow: loading services, payment methods and payment brands, preparing
 * card checkouts, placing orders, and handling offers, serving, complaints, ratings and payments.
 * Most public methods launch a coroutine, call one DataRepository method, and post the returned
 * Resource to their own MutableLiveData. Any exception is posted instead as Resource.DataError
 * with code -2 or -3. getServices and getPaymentMethods also cache lists that later steps read:
 * setUpSelectedServicesList reads services and placeOrder reads paymentMethods. Those fetches must
 * therefore finish before the later steps run, or the later steps see null.
 */
package com.norsaria.glamour.features.main.homeClient

import android.location.Address
import android.location.Geocoder

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethod
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.pojo.order.StartServingRequest
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope with the injected context, so every launch below runs on that
 * context's dispatcher and job.
 */
class MainViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * Set by getServices to the children of the response data. It stays null until that call
     * returns, and is also null when the response has no data.
     */
    var services: List<Category>? = null
    var paymentMethods: List<PaymentMethod>? = null
    var paymentBrands: List<PaymentBrand>? = null
    /**
     * Every result is posted with postValue, so the methods can finish on a background dispatcher.
     * If two values are posted before the main thread runs, observers see only the later one.
     */
    var servicesMutableLiveData = MutableLiveData<Resource<ServicesResponse>>()
    var paymentMethodsMutableLiveData = MutableLiveData<Resource<PaymentMethodsResponse>>()
    var geoCoderMutableLiveData = MutableLiveData<Resource<MutableList<Address>>>()
    var placeOrderMutableLiveData = MutableLiveData<Resource<CreateOrderResponse>>()
    var hasOrderMutableLiveData = MutableLiveData<Resource<HasOrders>>()
    var orderOffersMutableLiveData = MutableLiveData<Resource<OffersResult.Data>>()
    var userDataMutableLiveData = MutableLiveData<Resource<EnterUserInfoResponse>>()
    var selectOfferMutableLiveData = MutableLiveData<Resource<SelectOfferResponse>>()
    var startServingMutableLiveData = MutableLiveData<Resource<StartServingResponse>>()
    var getComplaintReasonsMutableLiveData = MutableLiveData<Resource<ComplaintReasonsModel>>()
    var suspendOrderMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var getOrdersMutableLiveData = MutableLiveData<Resource<PreviousOrdersResponse>>()
    var getRatingOptionsMutableLiveData = MutableLiveData<Resource<RatingOptionResponse>>()
    var rateOrderMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var repeatPaymentMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var paidMoneyMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var paymentBrandsMutableLiveData = MutableLiveData<Resource<PaymentBrandsResponse>>()
    var prepareCheckoutMutableLiveData = MutableLiveData<Resource<PrepareCheckoutResponse>>()
    var prepareCheckoutForOrderMutableLiveData = MutableLiveData<Resource<PrepareCheckoutResponse>>()
    var cancelOfferMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var getDurationObservableMutableLiveData = MutableLiveData<Resource<DirectionModel>>()


    /**
     * Filled by setUpSelectedServicesList and handed to the order model by placeOrder.
     */
    val selectedServices = mutableListOf<String>()
    val notes = ObservableField("")
    val placeName = ObservableField("")
    val time = ObservableField("")
    val date = ObservableField("")
    /**
     * Brand sent by both checkout methods. It is passed through as null if nothing chose one.
     */
    var selectedPaymentBrand: String? = null
    var selectedServicesProviderType: String? = null
    /**
     * Set by placeOrder: 1 when the order was scheduled (timeType 1), otherwise 0.
     */
    var saveTimeType: Int = 0
    var payingWay: String? = null
    /**
     * Read by placeOrder: 0 gives type NOW, and 1 gives SCHEDULED with a due date.
     */
    var timeType: Int = 0
    /**
     * Read by placeOrder: 0 means cash, and any other value means credit card.
     */
    var paymentMethodType: Int = 0
    var url: String? = null
    var order: HasOrderResult.Data.Order? = null
    var order_id: String? = null
    var payment_method_id: String? = null
    var orderId: String? = null
    var moneyPaid: String? = null
    /**
     * A single model is reused across placeOrder calls. placeOrder overwrites some fields each
     * time, but due_date and payment_method_id are only written on some paths.
     */
    var model: NewOrderModel = NewOrderModel()
    /**
     * Reused and mutated by prepareCheckoutForAdd, unlike prepareCheckoutForOrder, which builds a
     * new request each call.
     */
    var prepareCheckoutRequest: PrepareCheckoutRequest = PrepareCheckoutRequest()


    fun getServices() {
        launch {
            try {
                val response = dataRepository.services()

                // Caches the list before posting, so an observer woken by the post already finds
                // services set.
                services = response?.data?.children
                servicesMutableLiveData.postValue(response)
            } catch (e: Exception) {
                // Code -2 marks an exception thrown while calling the repository, not an error
                // response from it.
                servicesMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun getPaymentBrands() {
        launch {
            try {
                val response = dataRepository.getPaymentBrands()
                paymentBrands = response?.data?.paymentBrands
                paymentBrandsMutableLiveData.postValue(response)
            } catch (e: Exception) {
                paymentBrandsMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    /**
     * Prepares a card-registration checkout for a fixed amount of 1.0, using the brand in
     * selectedPaymentBrand. The shared request's fields are set inside the coroutine, just before
     * the repository call.
     */
    fun prepareCheckoutForAdd() {
        launch {
            try {
                prepareCheckoutRequest.paymentBrand = selectedPaymentBrand
                prepareCheckoutRequest.amount = 1.0
                prepareCheckoutRequest.name = "ADDING PAYMENT METHOD"
                prepareCheckoutRequest.type = "card_registration"
                val response = dataRepository.prepareCheckout(prepareCheckoutRequest)
                prepareCheckoutMutableLiveData.postValue(response)
            } catch (e: Exception) {
                prepareCheckoutMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }
    fun prepareCheckoutForOrder(amount:Double,orderId:String) {
        launch {
            try {
                val request =  PrepareCheckoutRequest()


                request.paymentBrand = selectedPaymentBrand
                request.amount = amount
                // For orderId "57" the name becomes " ORDER: 57", with the leading space kept.
                request.name = " ORDER: "+orderId
                request.type = "customer_paid"
                request.systemOrderId = orderId

                val response = dataRepository.prepareCheckout(request)
                prepareCheckoutForOrderMutableLiveData.postValue(response)
            } catch (e: Exception) {
                prepareCheckoutForOrderMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun getPaymentMethods() {
        launch {
            try {
                val response = dataRepository.paymentMethods()
                paymentMethods = response?.data?.paymentMethods
                paymentMethodsMutableLiveData.postValue(response)
            } catch (e: Exception) {
                paymentMethodsMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }
    fun cancelOffer(order_id:String?) {
        launch {
            try {
                // A null order id is sent as an empty string rather than skipped.
                val response = dataRepository.cancelOffer(order_id ?: "")
                cancelOfferMutableLiveData.postValue(response)
            } catch (e: Exception) {
                cancelOfferMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    /**
     * Copies the form state into model on the caller's thread, then creates the order in a
     * coroutine. The result goes to placeOrderMutableLiveData.
     */
    fun placeOrder() {
        model.services = selectedServices
        model.customer_notes = notes.get()
        // Any timeType other than 0 makes the type SCHEDULED, but only 1 also sets due_date and
        // saveTimeType.
        model.type = if (timeType == 0) "NOW" else "SCHEDULED"
        if (timeType==1) {
            saveTimeType=1
            // Date and time are joined by one space, so "D" and "T" give "D T". If either field
            // holds null, Kotlin concatenation inserts the text "null".
            model.due_date = date.get() + " " + time.get()

        }
        else {
            saveTimeType=0
        }
        if (paymentMethodType == 0) {
            model.payment_method = "cash"
            payingWay = "cash"
        } else {
            model.payment_method = "credit_card"
            // Every method is checked, so if several are marked is_default "1", the last one wins.
            // If none is marked, or paymentMethods is still null, payment_method_id keeps whatever
            // the model already held.
            paymentMethods?.forEach {
                if (it.is_default == "1") {
                    model.payment_method_id = it.payment_method_id
                }
            }

            payingWay = "credit_card"
        }
        model.service_provider_type = selectedServicesProviderType
        launch {
            try {
                val response = dataRepository.createOrder(model)
                placeOrderMutableLiveData.postValue(response)
            } catch (e: Exception) {
                placeOrderMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    /**
     * Rebuilds the list from the provided services, so calling it twice gives each id once. It
     * leaves the list empty if services has not been loaded.
     */
    fun setUpSelectedServicesList() {
        // Walks three levels: category, then its children, then their services. It adds the
        // serviceId of each service whose provides is true and skips null ids.
        selectedServices.clear()
        services?.forEach {
            it.children?.forEach { children ->
                if (children.services != null) {
                    children.services?.forEach { services ->
                        if (services.provides == true) {
                            services.serviceId?.let { selectedServices.add(it) }
                        }
                    }
                }
            }
        }
    }

    fun getAddressOfLatLng(geoCoder: Geocoder, latLng: LatLng) {

        launch {
            try {
                // Asks for at most one result, so a successful list holds zero or one address.
                // This is a blocking call and runs on the injected context's dispatcher.
                val list =
                    geoCoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                    )
                // A null list makes the !! throw. That exception, like a geocoder failure, is
                // caught and posted as code -3.
                geoCoderMutableLiveData.postValue(Resource.Success(list!!))
            } catch (e: Exception) {
                geoCoderMutableLiveData.postValue(Resource.DataError(errorCode = -3))
            }
        }
    }

    fun getHasOrder() {
        launch {
            try {
                val response = dataRepository.hasOrders()
                hasOrderMutableLiveData.postValue(response)
            } catch (e: Exception) {
                // This and the next two fetches report exceptions as -3, not the -2 used
                // elsewhere.
                hasOrderMutableLiveData.postValue(Resource.DataError(errorCode = -3))
            }
        }
    }

    fun getOrderOffers(orderId: String) {
        launch {
            try {
                val response = dataRepository.orderOffers(orderId)
                orderOffersMutableLiveData.postValue(response)
            } catch (e: Exception) {
                orderOffersMutableLiveData.postValue(Resource.DataError(errorCode = -3))
            }
        }
    }

    fun getUserData() {
        launch {
            try {
                val response = dataRepository.getMyUserDetails()
                userDataMutableLiveData.postValue(response)
            } catch (e: Exception) {
                userDataMutableLiveData.postValue(Resource.DataError(errorCode = -3))
            }
        }
    }

    fun getDuration(url: String) {
        launch {
            try {
                // The url is handed to the repository unchanged. Building the directions request
                // is up to the caller.
                val response = dataRepository.getDirectionsModel(url)
                getDurationObservableMutableLiveData.postValue(response)
            } catch (e: Exception) {
                getDurationObservableMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun selectOffer(offerId: String) {
        launch {
            try {
                // Wraps the offer id in a fresh request on each call.
                val request = SelectOfferRequest()
                request.offerId = offerId
                val response = dataRepository.selectOffer(request)
                selectOfferMutableLiveData.postValue(response)
            } catch (e: Exception) {
                selectOfferMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun startServing(orderId: String?) {
        launch {
            try {
                // The order id is sent as given, including null, unlike cancelOffer, which turns
                // null into an empty string.
                val request = StartServingRequest()
                request.orderId = orderId
                val response = dataRepository.startServing(request)
                startServingMutableLiveData.postValue(response)
            } catch (e: Exception) {
                startServingMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun getComplaintReasons() {
        launch {
            try {
                val response = dataRepository.getComplaintReasons()
                getComplaintReasonsMutableLiveData.postValue(response)
            } catch (e: Exception) {
                getComplaintReasonsMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun suspendOrder(order_id:String?,reason_key:String?,message:String?) {
        launch {
            try {
                // Each null argument is sent as an empty string, so the call is always made.
                val response = dataRepository.suspendOrder(order_id ?: "", reason_key ?: "", message ?: "")
                suspendOrderMutableLiveData.postValue(response)
            } catch (e: Exception) {
                suspendOrderMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun getOrders(url: String?) {
        launch {
            try {
                // A null url makes the !! throw before the repository is called, and it is posted
                // as DataError -2.
                val response = dataRepository.getOrders(url!!)
                getOrdersMutableLiveData.postValue(response)
            } catch (e: Exception) {
                getOrdersMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun getRatingOptions() {
        launch {
            try {
                val response = dataRepository.getRatingOptions()
                getRatingOptionsMutableLiveData.postValue(response)
            } catch (e: Exception) {
                getRatingOptionsMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun rateOrder(request: RatingRequest) {
        launch {
            try {
                // The rating request is passed through as built by the caller.
                val response = dataRepository.rateOrder(request)
                rateOrderMutableLiveData.postValue(response)
            } catch (e: Exception) {
                rateOrderMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun repeatPayment(request: RepeatPaymentRequest) {
        launch {
            try {
                // The repeat-payment request is forwarded untouched, and its result goes to
                // repeatPaymentMutableLiveData.
                val response = dataRepository.repeatPayment(request)
                repeatPaymentMutableLiveData.postValue(response)
            } catch (e: Exception) {
                repeatPaymentMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun paidMoney(order_id:String?,amount_paid:String?) {
        launch {
            try {
                // Null order id or amount are sent as empty strings. The amount stays text and is
                // not parsed here.
                val response = dataRepository.paidMoney(order_id ?: "", amount_paid ?: "")
                paidMoneyMutableLiveData.postValue(response)
            } catch (e: Exception) {
                paidMoneyMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    /**
     * Builds a new ErrorManager with a new ErrorMapper on every call, rather than keeping one
     * instance.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }
}
