/*
 * Runs each repository call for the main screen in a coroutine and posts the resulting Resource to
 * its own MutableLiveData for the UI to observe. Each public method launches on its own, so
 * several can run at once, and results arrive in whatever order they finish. Any exception from
 * the repository or from result handling is caught and posted as Resource.DataError(-2), so
 * observers always get a value. getServices and getPaymentBrands also keep their lists in plain
 * fields, and prepareCheckout reads selectedPaymentBrand, which must be set before the call.
 */
package com.norsaria.glamour.features.main.homeClient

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
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope with the injected coroutineContext means every launch here uses that
 * context, so the caller who supplies it decides the dispatcher and when running jobs are
 * cancelled.
 */
class MainActivityViewModel @Inject constructor(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {
    /**
     * A new ErrorManager with a fresh ErrorMapper is built on every call rather than kept.
     */
    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())

    /**
     * Each LiveData is filled with postValue because launch may run off the main thread; if
     * several values are posted before the main thread handles them, observers see only the last
     * one.
     */
    var logoutMutableLiveData: MutableLiveData<Resource<LogoutResponse>> = MutableLiveData()
    var removeAccountMutableLiveData: MutableLiveData<Resource<LogoutResponse>> = MutableLiveData()
    var getDetailsMutableLiveData: MutableLiveData<Resource<DetailDomain>> = MutableLiveData()
    var debtMutableLiveData: MutableLiveData<Resource<GetDebtResponse>> = MutableLiveData()
    var updateLanguageMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    var contactUsMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    var suggestServiceMutableLiveData: MutableLiveData<Resource<SuggestServiceResponse>> = MutableLiveData()
    var servicesMutableLiveData: MutableLiveData<Resource<ServicesResponse>> = MutableLiveData()
    /**
     * Holds the children of the last services response; it becomes null if the response has no
     * data, and it is set before posting so an observer can read it right away.
     */
    var services: List<Category>? = null

    var prepareCheckoutMutableLiveData: MutableLiveData<Resource<PrepareCheckoutResponse>> = MutableLiveData()
    var paymentBrandsMutableLiveData: MutableLiveData<Resource<PaymentBrandsResponse>> = MutableLiveData()
    /**
     * Holds the brands from the last payment brands response; like services, it is null when the
     * response carries no data.
     */
    var paymentBrands: List<PaymentBrand>? = null
    var amount: Double? = null
    /**
     * Copied into each checkout request; if nothing has set it, the request goes out with a null
     * brand.
     */
    var selectedPaymentBrand: String? = null

    fun logout() {
        launch {
            try {
                val re = dataRepository.logout()
                logoutMutableLiveData.postValue(re)
            } catch (e: Exception) {
                // Code -2 marks a failure caught here rather than an error reported by the
                // repository's own Resource.
                logoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun removeAccount() {
        launch {
            try {
                val re = dataRepository.removeAccount()
                removeAccountMutableLiveData.postValue(re)
            } catch (e: Exception) {
                removeAccountMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getDebt() {
        launch {
            try {
                val re = dataRepository.getDebt()
                debtMutableLiveData.postValue(re)
            } catch (e: Exception) {
                debtMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getDetails() {
        launch {
            try {
                val re = dataRepository.getDetails()
                getDetailsMutableLiveData.postValue(re)
            } catch (e: Exception) {
                getDetailsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun updateLanguage(locale: String?) {
        launch {
            try {
                // A null locale is sent as an empty string, so the repository never receives null.
                val re = dataRepository.updateLanguage(locale ?: "")
                updateLanguageMutableLiveData.postValue(re)
            } catch (e: Exception) {
                updateLanguageMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun contactUs(request: ContactUsRequest) {
        launch {
            try {
                val re = dataRepository.contactUs(request)
                contactUsMutableLiveData.postValue(re)
            } catch (e: Exception) {
                contactUsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun suggestService(request: SuggestServiceRequest) {
        launch {
            try {
                val re = dataRepository.suggestService(request)
                suggestServiceMutableLiveData.postValue(re)
            } catch (e: Exception) {
                suggestServiceMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getServices() {
        launch {
            try {
                val re = dataRepository.services()
                // If data holds another type, the cast throws, the catch posts DataError(-2), and
                // the real response is never posted.
                services = (re?.data as ServicesResponse?)?.children
                servicesMutableLiveData.postValue(re)
            } catch (e: Exception) {
                servicesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * The amount parameter shadows the amount field; only the parameter goes into the request, and
     * the field is left unchanged.
     */
    fun prepareCheckout(amount: Double) {
        launch {
            try {
                val request = PrepareCheckoutRequest()
                request.paymentBrand = selectedPaymentBrand
                request.amount = amount
                // The fixed name and type mark this checkout as a debt payment, whatever amount is
                // passed.
                request.name = "DEBT PAYMENT"
                request.type = "pay_debt"
                val re = dataRepository.prepareCheckout(request)
                prepareCheckoutMutableLiveData.postValue(re)
            } catch (e: Exception) {
                prepareCheckoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getPaymentBrands() {
        launch {
            try {
                val re = dataRepository.getPaymentBrands()
                // As with services, a wrong data type makes the cast throw, so DataError(-2) is
                // posted in place of the response.
                paymentBrands = (re?.data as PaymentBrandsResponse?)?.paymentBrands
                paymentBrandsMutableLiveData.postValue(re)
            } catch (e: Exception) {
                paymentBrandsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
}
