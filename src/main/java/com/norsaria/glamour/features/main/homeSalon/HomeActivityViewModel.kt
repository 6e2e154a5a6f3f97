/*
 * Holds the home screen's server actions, each run in a coroutine that posts its Resource result
 * to its own MutableLiveData for the screen to observe. Every action awaits the matching
 * DataRepository call inside the injected coroutine context and posts the outcome with postValue.
 * Any exception is caught and posted as Resource.DataError(-2), so observers get a Resource
 * whether the call succeeded or threw. Two loaders also store their list in a plain field before
 * posting, and prepareCheckout reads selectedPaymentBrand, which the caller sets first.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.lifecycle.MutableLiveData

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest
import com.norsaria.glamour.data.network.pojo.home.DetailDomain
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.data.network.pojo.main.ToggelResult
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope through the injected coroutineContext, so that context decides the
 * dispatcher and job for every launch below.
 */
class HomeActivityViewModel @Inject constructor(
        val dataRepository: DataRepository,
        override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * This builds a new ErrorManager with a new ErrorMapper on every access, so no mapper
     * state carries over between reads.
     */
    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())

    /**
     * Posts from any thread through postValue; if several results are posted before the main
     * thread runs, observers receive only the last one.
     */
    var logoutMutableLiveData: MutableLiveData<Resource<LogoutResponse>> = MutableLiveData()
    fun logout() {
        launch {
            try {
                logoutMutableLiveData.postValue(dataRepository.logout())
            } catch (e: Exception) {
                // The exception is swallowed here rather than rethrown, so the failure reaches the
                // UI only as this error Resource.
                logoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Shares the LogoutResponse type with logout but has its own LiveData, so the two results
     * never overwrite each other.
     */
    var removeAccountMutableLiveData: MutableLiveData<Resource<LogoutResponse>> = MutableLiveData()
    fun removeAccount() {
        launch {
            try {
                removeAccountMutableLiveData.postValue(dataRepository.removeAccount())
            } catch (e: Exception) {
                removeAccountMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Takes no target state; the repository call decides the new online state and returns it as a
     * ToggelResult.
     */
    var toggleOnlineMutableLiveData: MutableLiveData<Resource<ToggelResult>> = MutableLiveData()
    fun toggleOnline() {
        launch {
            try {
                toggleOnlineMutableLiveData.postValue(dataRepository.toggleOnline())
            } catch (e: Exception) {
                toggleOnlineMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    var updateLanguageMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    /**
     * The locale string goes to the repository unchanged, and the reply is posted as a MainReplay.
     */
    fun updateLanguage(locale: String) {
        launch {
            try {
                updateLanguageMutableLiveData.postValue(dataRepository.updateLanguage(locale))
            } catch (e: Exception) {
                updateLanguageMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Loads the details with no arguments, so a repeated call simply posts a fresh copy.
     */
    var getDetailsMutableLiveData: MutableLiveData<Resource<DetailDomain>> = MutableLiveData()
    fun getDetails() {
        launch {
            try {
                getDetailsMutableLiveData.postValue(dataRepository.getDetails())
            } catch (e: Exception) {
                getDetailsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Posts the MainReplay returned for the given request, or the error Resource if the call
     * throws.
     */
    var contactUsMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    fun contactUs(request: ContactUsRequest) {
        launch {
            try {
                contactUsMutableLiveData.postValue(dataRepository.contactUs(request))
            } catch (e: Exception) {
                contactUsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Posts the repository's response to the suggested service request, or the error Resource if
     * the call throws.
     */
    var suggestServiceMutableLiveData: MutableLiveData<Resource<SuggestServiceResponse>> = MutableLiveData()
    fun suggestService(request: SuggestServiceRequest) {
        launch {
            try {
                suggestServiceMutableLiveData.postValue(dataRepository.suggestService(request))
            } catch (e: Exception) {
                suggestServiceMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    /**
     * Cached category list, null until the first load; it keeps its old value when a load throws
     * but becomes null when a response has no data.
     */
    var services: List<Category?>? = null
    var servicesMutableLiveData: MutableLiveData<Resource<ServicesResponse>> = MutableLiveData()

    // JVM name differs so it does not clash with the getter of services
    @JvmName("getServices_2")
    fun getServices() {
        launch {
            try {
                val res = dataRepository.services()
                // Set before postValue so an observer that reacts to the posted Resource can
                // already read services.
                services = res?.data?.children
                servicesMutableLiveData.postValue(res)
            } catch (e: Exception) {
                servicesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Posts the current debt Resource, or the error Resource if the repository call throws.
     */
    var debtMutableLiveData: MutableLiveData<Resource<GetDebtResponse>> = MutableLiveData()
    fun getDebt() {
        launch {
            try {
                debtMutableLiveData.postValue(dataRepository.getDebt())
            } catch (e: Exception) {
                debtMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Must be set before prepareCheckout runs, since it is read when the coroutine body builds the
     * request, not when the method is called.
     */
    var selectedPaymentBrand: String? = null
    var amount: Double? = null
    var prepareCheckoutMutableLiveData: MutableLiveData<Resource<PrepareCheckoutResponse>> = MutableLiveData()
    /**
     * For example, prepareCheckout(150.0) sends amount 150.0, the selected brand, name DEBT
     * PAYMENT and type pay_debt.
     */
    fun prepareCheckout(amount: Double) {
        launch {
            try {
                val request = PrepareCheckoutRequest().apply {
                    paymentBrand = selectedPaymentBrand
                    // The right-hand amount is the method parameter, because a parameter takes
                    // precedence over members of the apply receiver and of the view model.
                    this.amount = amount
                    this.name = "DEBT PAYMENT"
                    this.type = "pay_debt"
                }
                prepareCheckoutMutableLiveData.postValue(dataRepository.prepareCheckout(request))
            } catch (e: Exception) {
                prepareCheckoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Cached brand list, filled the same way as services and left unchanged when the load throws.
     */
    var paymentBrands: List<PaymentBrand?>? = null
    var paymentBrandsMutableLiveData: MutableLiveData<Resource<PaymentBrandsResponse>> = MutableLiveData()

    // JVM name differs so it does not clash with the getter of paymentBrands
    @JvmName("getPaymentBrands_2")
    fun getPaymentBrands() {
        launch {
            try {
                val res = dataRepository.getPaymentBrands()
                // Stored before postValue, so observers of the posted Resource can read
                // paymentBrands at once.
                paymentBrands = res?.data?.paymentBrands
                paymentBrandsMutableLiveData.postValue(res)
            } catch (e: Exception) {
                paymentBrandsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

}
