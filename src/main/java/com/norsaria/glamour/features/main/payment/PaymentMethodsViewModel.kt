/*
 * Runs the payment-methods screen's server calls. Each public method launches a coroutine on the
 * injected context, calls one DataRepository operation and posts the returned Resource to its own
 * LiveData for the view to observe. The two fetches also store their lists in plain fields, so
 * later code can read them without observing. Any exception is caught and posted as
 * Resource.DataError(-2) on that same LiveData. The observer therefore gets either the
 * repository's result or that error. prepareCheckout reads selectedPaymentBrand when it runs, so
 * that field should be set before the call.
 */
package com.norsaria.glamour.features.main.payment

import androidx.lifecycle.MutableLiveData

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.PaymentMethod
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodRequest
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodResponse
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultRequest
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class implements CoroutineScope by overriding coroutineContext with the injected one, so
 * every launch below runs and is cancelled according to that context.
 */
class PaymentMethodsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) :
    BaseViewModel(), CoroutineScope {

    /**
     * These two lists stay null until the matching fetch returns. They are set back to null when a
     * result has no data.
     */
    var paymentBrands: List<PaymentBrand>? = null
    var paymentMethods: List<PaymentMethod>? = null
    /**
     * prepareCheckout copies this value into the request when it runs, so a later change affects
     * only later calls.
     */
    var selectedPaymentBrand: String? = null
    var url: String? = null

    var paymentBrandsMutableLiveData: MutableLiveData<Resource<PaymentBrandsResponse>> = MutableLiveData()
    var paymentMethodsMutableLiveData: MutableLiveData<Resource<PaymentMethodsResponse>> = MutableLiveData()
    var deletePaymentMethodMutableLiveData: MutableLiveData<Resource<DeletePaymentMethodResponse>> = MutableLiveData()
    var makePaymentMethodDefaultMutableLiveData: MutableLiveData<Resource<MakePaymentMethodDefaultResponse>> = MutableLiveData()
    var prepareCheckoutMutableLiveData: MutableLiveData<Resource<PrepareCheckoutResponse>> = MutableLiveData()

    /**
     * One request object is reused across calls. prepareCheckout overwrites four of its fields
     * each time, and any other fields keep what they held before.
     */
    var prepareCheckoutRequest: PrepareCheckoutRequest = PrepareCheckoutRequest()


    /**
     * Returns a new ErrorManager on every call rather than a shared instance.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }


    fun fetchPaymentBrands() {
        launch {
            try {
                val paymentBrandsResource = dataRepository.getPaymentBrands()
                paymentBrands = paymentBrandsResource?.data?.paymentBrands
                // postValue can be called from any thread. Several posts in quick succession may
                // deliver only the last value to observers.
                paymentBrandsMutableLiveData.postValue(paymentBrandsResource)
            } catch (e: Exception) {
                // Every catch in this class posts this same code, so observers cannot tell which
                // step failed.
                paymentBrandsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun fetchPaymentMethods() {
        launch {
            try {
                val paymentMethodsResource = dataRepository.paymentMethods()
                paymentMethods = paymentMethodsResource?.data?.paymentMethods
                paymentMethodsMutableLiveData.postValue(paymentMethodsResource)
            } catch (e: Exception) {
                paymentMethodsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * The stored paymentMethods list is not changed after a delete. The caller must call
     * fetchPaymentMethods again to see the new list.
     */
    fun deletePaymentMethod(id: String) {
        launch {
            try {
                val deletePaymentMethodRequest = DeletePaymentMethodRequest()
                deletePaymentMethodRequest.paymentMethodId = id
                val deletePaymentMethodResource = dataRepository.deletePaymentMethod(deletePaymentMethodRequest)
                deletePaymentMethodMutableLiveData.postValue(deletePaymentMethodResource)
            } catch (e: Exception) {
                deletePaymentMethodMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Like delete, this posts only the response and leaves the stored paymentMethods list
     * unchanged.
     */
    fun makePaymentMethodDefault(id: String) {
        launch {
            try {
                val request = MakePaymentMethodDefaultRequest()
                request.paymentMethodId = id
                val response = dataRepository.makePaymentMethodDefault(request)
                makePaymentMethodDefaultMutableLiveData.postValue(response)
            } catch (e: Exception) {
                makePaymentMethodDefaultMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun prepareCheckout() {
        launch {
            try {
                prepareCheckoutRequest.paymentBrand = selectedPaymentBrand
                // The amount, name and type are the same fixed values on every call. Only the
                // brand varies between calls.
                prepareCheckoutRequest.amount = 1.0
                prepareCheckoutRequest.name = "ADDING PAYMENT METHOD"
                prepareCheckoutRequest.type = "card_registration"

                val prepareCheckoutResponse = dataRepository.prepareCheckout(prepareCheckoutRequest)
                prepareCheckoutMutableLiveData.postValue(prepareCheckoutResponse)
            } catch (e: Exception) {
                prepareCheckoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
}
