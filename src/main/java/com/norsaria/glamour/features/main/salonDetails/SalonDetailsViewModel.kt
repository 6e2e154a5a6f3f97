/*
 * Backs a salon details screen by loading salon data, services, payment methods and payment brands
 * from DataRepository, then building order and checkout requests from that data. Each public call
 * launches a coroutine in the injected context and posts either the repository Resource or a
 * Resource.DataError into its own LiveData. Caches filled by the fetch calls (services,
 * paymentMethods, salon) are read later by setUpSelectedServicesList and placeOrder, so those
 * fetches must finish first. The string in request is shared by getSalonDetails, fetchServices and
 * toggleFav.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.location.Address
import android.location.Geocoder
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.AddToFavRequest
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethod
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Being its own CoroutineScope, every launch here runs in the injected coroutineContext, and each
 * coroutine catches its own exceptions instead of letting them reach the scope.
 */
class SalonDetailsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * A new ErrorManager wrapping a new ErrorMapper is built on every call.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    /**
     * The LiveData fields below are written only with postValue, which may be called from any
     * thread. Failures post DataError(-2), except geocoding, which posts -3.
     */
    var enterSalonDetailsMutableLiveData = MutableLiveData<Resource<EnterUserInfoResponse>>()
    var paymentMethodsMutableLiveData = MutableLiveData<Resource<PaymentMethodsResponse>>()
    var placeOrderMutableLiveData = MutableLiveData<Resource<CreateOrderResponse>>()
    var servicesMutableLiveData = MutableLiveData<Resource<ServicesResponse>>()
    var geoCoderMutableLiveData = MutableLiveData<Resource<MutableList<Address>>>()
    var toggleMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var paymentBrandsMutableLiveData = MutableLiveData<Resource<PaymentBrandsResponse>>()
    var prepareCheckoutMutableLiveData = MutableLiveData<Resource<PrepareCheckoutResponse>>()
    var prepareCheckoutForOrderMutableLiveData =
        MutableLiveData<Resource<PrepareCheckoutResponse>>()

    /**
     * Filled from the services response's children by fetchServices and walked by
     * setUpSelectedServicesList.
     */
    var services: List<Category>? = null
    /**
     * Filled by fetchPaymentMethods and scanned by placeOrder for the default card.
     */
    var paymentMethods: List<PaymentMethod>? = null
    var paymentBrands: List<PaymentBrand>? = null
    /**
     * placeOrder sends NOW for 0 and SCHEDULED for any other value, but it fills due_date only
     * when this is exactly 1.
     */
    var timeType: Int = 0
    var salon: User? = null
    var orderId: String? = null
    var limit = 10
    /**
     * Passed as-is to salonDetails and services, and sent as serviceProviderId by toggleFav.
     */
    var request: String = ""
    var requiredField: String? = null
    var url: String? = null
    /**
     * 0 orders with cash; any other value orders with credit_card.
     */
    var paymentMethodType = 0
    /**
     * date and time are joined with one space into due_date, e.g. "a" and "b" give "a b".
     */
    val date: ObservableField<String> = ObservableField("")
    val time: ObservableField<String> = ObservableField("")
    val placeName: ObservableField<String> = ObservableField("")
    val notes: ObservableField<String> = ObservableField("")
    /**
     * Reused across placeOrder calls, so fields an earlier call set and a later call skips, such
     * as due_date or payment_method_id, keep their old values.
     */
    var model = NewOrderModel()
    val selectedServices = mutableListOf<String>()
    var selectedPaymentBrand : String? = null
    var selectedServicesProviderType : String? = null
    /**
     * Shared instance mutated by prepareCheckoutForAdd, whereas prepareCheckoutForOrder builds a
     * new request each time.
     */
    var prepareCheckoutRequest = PrepareCheckoutRequest()

    /**
     * salon is assigned before the response is posted, so observers can read it from the view
     * model. A null response leaves salon null and posts null.
     */
    fun getSalonDetails() {
        launch {
            try {
                val response = dataRepository.salonDetails(request)
                val data = response?.data
                salon = data?.user
                enterSalonDetailsMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                enterSalonDetailsMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }
    }


    fun fetchPaymentMethods() {
        launch {
            try {
                val response = dataRepository.paymentMethods()
                val data = response?.data
                paymentMethods = data?.paymentMethods
                paymentMethodsMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                paymentMethodsMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }
    }

    /**
     * The model is filled on the calling thread before the coroutine starts, so the form fields
     * are read at call time.
     */
    fun placeOrder() {
        model.services = selectedServices
        model.customer_notes = notes.get()
        model.type = if (timeType == 0) "NOW" else "SCHEDULED"
        if(timeType == 1){
            model.due_date = "${date.get()} ${time.get()}"
        }

        if(paymentMethodType == 0)
            model.payment_method = "cash"
        else{
            model.payment_method = "credit_card"
            // The loop does not stop at a match, so if several methods have is_default "1", the
            // last one wins. If none does, or the list is null, payment_method_id is left
            // unchanged.
            paymentMethods?.let {
                for(method in it)
                    if(method.is_default == "1")
                        model.payment_method_id = method.payment_method_id
            }

        }
        model.service_provider_type = selectedServicesProviderType
        launch {
            try {
                val response = dataRepository.createOrder(model)
                placeOrderMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                placeOrderMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }
    }

    fun fetchServices() {
        launch {
            try {
                val response = dataRepository.services(request)
                val data = response?.data
                services = data?.children
                servicesMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                servicesMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }
    }

    // collects the ids of all services the salon provides
    fun setUpSelectedServicesList() {
        // Rebuilt on every call. A null level at any depth, or provides that is null or false, is
        // skipped.
        selectedServices.clear()
        // Walks three levels, from category to child to service. For one category whose child
        // holds services with provides true, false and null, only the first id is added.
        services?.let {
            for (t in it)
                t.children?.let {
                    for (child in it)
                        child.services?.let {
                            for (service in it)
                                if (service.provides == true)
                                    // Services without a serviceId are skipped, and an id
                                    // appearing under several children is added once per
                                    // appearance.
                                    service.serviceId?.let { id -> selectedServices.add(id) }

                        }
                }

        }
    }

    /**
     * Asks the Geocoder for at most one address and runs it in this scope's context. A null result
     * fails the non-null declared type and is reported as -3 as well.
     */
    fun getAddressOfLatLng(geoCoder: Geocoder, latLng: LatLng) {
        launch {
            try {
                val addresses: MutableList<Address> =
                    geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                geoCoderMutableLiveData.postValue(
                    Resource.Success(addresses)
                )
            } catch (ex: Exception) {
                geoCoderMutableLiveData.postValue(
                    Resource.DataError(
                        -3
                    )
                )
            }
        }
    }

    fun toggleFav() {

        launch {
            try {

                // The local name shadows the request property, so the outer string has to be
                // reached through the qualified this.
                val request = AddToFavRequest().apply {
                    serviceProviderId = this@SalonDetailsViewModel.request
                }
                val response = dataRepository.toggleFav(request)
                toggleMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                toggleMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }

    }

    /**
     * paymentBrands is cached from the response before it is posted.
     */
    fun fetchPaymentBrands() {

        launch {
            try {
                val response = dataRepository.getPaymentBrands()
                val data = response?.data
                paymentBrands = data?.paymentBrands
                paymentBrandsMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                paymentBrandsMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }

        }

    }

    /**
     * Registers a card with a fixed amount of 1.00 and type card_registration.
     * selectedPaymentBrand is read when the coroutine runs, not when this is called.
     */
    fun prepareCheckoutForAdd()
    {
        launch {
            try {
                prepareCheckoutRequest.paymentBrand = selectedPaymentBrand
                prepareCheckoutRequest.amount = 1.00
                prepareCheckoutRequest.name = "ADDING PAYMENT METHOD"
                prepareCheckoutRequest.type = "card_registration"

                val response = dataRepository.prepareCheckout(prepareCheckoutRequest)
                prepareCheckoutMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                prepareCheckoutMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }
    }

    /**
     * The orderId parameter shadows the property, which this method leaves untouched. The checkout
     * name becomes " ORDER: " followed by the id, with a leading space.
     */
    fun prepareCheckoutForOrder(amount: Double, orderId: String) {


        launch {
            try {
                val request = PrepareCheckoutRequest().also {
                    it.paymentBrand = selectedPaymentBrand
                    it.amount = amount
                    it.name = " ORDER: $orderId"
                    // customer_paid marks an order payment, and systemOrderId carries the same id
                    // that appears in the name.
                    it.type = "customer_paid"
                    it.systemOrderId = orderId
                }
                val response = dataRepository.prepareCheckout(request)
                prepareCheckoutForOrderMutableLiveData.postValue(response)
            } catch (ex: Exception) {
                prepareCheckoutForOrderMutableLiveData.postValue(
                    Resource.DataError(
                        -2
                    )
                )
            }
        }

    }

}
