/*
 * Acts as the view model for a financial account screen: it loads transactions, debt and payment
 * brands from DataRepository and prepares a debt-payment checkout. Each loader launches a
 * coroutine in the injected context and posts the repository's Resource to its own LiveData. If
 * the call throws, it posts Resource.DataError(-2) instead. getPaymentBrands stores the first
 * brand's id in selectedPaymentBrand, and prepareCheckout reads that field, so brands should load
 * before a checkout is prepared.
 */
package com.norsaria.glamour.features.main.financialAccount

import androidx.lifecycle.MutableLiveData

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.TransResult
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinancialAccountModule @Inject constructor(
        val dataRepository: DataRepository,
        override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {
    /**
     * A new ErrorManager with a fresh ErrorMapper is built on every call.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    var amount:Double? = null
    /**
     * getPaymentBrands sets this to the first brand's id, or to null when no brands come back, and
     * prepareCheckout sends it as the request's paymentBrand.
     */
    var selectedPaymentBrand:String? = null
    // Get transactions

    var getTransactionsMutableLiveData: MutableLiveData<Resource<TransResult>> = MutableLiveData()

    fun getTransactions(url: String) {
        launch {
            try {
                // postValue may be called from any thread, so this works whichever dispatcher
                // coroutineContext carries.
                getTransactionsMutableLiveData.postValue(dataRepository.getTransactions(url))
            } catch (error: Exception) {
                // Any exception is turned into DataError(-2) on the LiveData rather than escaping
                // the coroutine.
                getTransactionsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    // Get debt


    var debtMutableLiveData: MutableLiveData<Resource<GetDebtResponse>> = MutableLiveData()

    fun getDebt() {
        launch {
            try {
                debtMutableLiveData.postValue(dataRepository.getDebt())
            } catch (error: Exception) {
                debtMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    // Prepare checkout


    var prepareCheckoutMutableLiveData: MutableLiveData<Resource<PrepareCheckoutResponse>> = MutableLiveData()

    fun prepareCheckout(amount: Double) {
        launch {
            try {
                val model = PrepareCheckoutRequest().apply {
                    paymentBrand = selectedPaymentBrand
                    // this.amount is the request's field; the bare amount is the function
                    // parameter, which shadows the class property.
                    this.amount = amount
                    name = "DEBT PAYMENT"
                    type = "pay_debt"
                }

                prepareCheckoutMutableLiveData.postValue(dataRepository.prepareCheckout(model))
            } catch (error: Exception) {
                prepareCheckoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    // Payment brands

    var paymentBrandsMutableLiveData: MutableLiveData<Resource<PaymentBrandsResponse>> = MutableLiveData()
    var paymentBrands: List<PaymentBrand>? = null
    fun getPaymentBrands() {
        launch {
            try {
                val res = dataRepository.getPaymentBrands()
                // If the response, its data or its list is null, paymentBrands becomes null; an
                // empty list leaves selectedPaymentBrand null as well.
                paymentBrands = res?.data?.paymentBrands
                selectedPaymentBrand = paymentBrands?.firstOrNull()?.id
                paymentBrandsMutableLiveData.postValue(res)
            } catch (error: Exception) {
                paymentBrandsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
}
