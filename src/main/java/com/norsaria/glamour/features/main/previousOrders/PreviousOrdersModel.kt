/*
 * Fetches rating options, submits order ratings and loads previous orders through DataRepository,
 * each in a coroutine launched on the injected context. Each call posts its result to its own
 * LiveData: the repository's Resource on success, or a DataError with code -2 if the call throws.
 * Calls are independent and can overlap, so a later result replaces an earlier one for observers.
 */
package com.norsaria.glamour.features.main.previousOrders

import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing CoroutineScope with the injected coroutineContext means every launch below runs on
 * whatever dispatcher and Job that context carries.
 */
class PreviousOrdersModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
) : BaseViewModel(),CoroutineScope {
    /**
     * A fresh ErrorManager is built on each call.
     */
    override fun getErrorManager() = ErrorManager(ErrorMapper())
    var getRatingOptionsMutableLiveData: MutableLiveData<Resource<RatingOptionResponse>> = MutableLiveData()
    var rateOrderMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    var getOrdersTypeMutableLiveData: MutableLiveData<Resource<PreviousOrdersResult>> =
        MutableLiveData()


    fun getRatingOptions() {
        launch {
            try {
                val data = dataRepository.getRatingOptions()
                // postValue works from any thread; if several posts land before the main thread
                // runs, observers see only the last.
                getRatingOptionsMutableLiveData.postValue(data)
            } catch (ex: Exception) {
                getRatingOptionsMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    fun rateOrder(request: RatingRequest) {
        launch {
            try {
                val data = dataRepository.rateOrder(request)
                rateOrderMutableLiveData.postValue(data)
            } catch (ex: Exception) {
                rateOrderMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }

    /**
     * The url goes to the repository unchanged.
     */
    fun getOrdersType(url: String) {
        launch {
            try {
                val data = dataRepository.getOrdersType(url)
                getOrdersTypeMutableLiveData.postValue(data)
            } catch (ex: Exception) {
                getOrdersTypeMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }
}
