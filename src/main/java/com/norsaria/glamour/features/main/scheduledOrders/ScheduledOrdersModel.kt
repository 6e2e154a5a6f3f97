/*
 * Fetches scheduled-order data and sends order actions through DataRepository, exposing each
 * outcome to the UI as a Resource in its own LiveData. Every public method follows one path:
 * launch a coroutine, await the matching repository call, then post its result to the paired
 * LiveData. Any exception is turned into Resource.DataError(-2) in that same LiveData, so
 * observers get success and failure from a single stream per operation.
 */
package com.norsaria.glamour.features.main.scheduledOrders

import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Each launch below runs in the injected coroutineContext, which supplies its dispatcher and any
 * parent job for these requests.
 */
class ScheduledOrdersModel @Inject constructor(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {

   /**
    * These fields are vars, so if one is replaced, observers attached to the earlier instance stop
    * receiving results.
    */
   var getSalonOffersMutableLiveData: MutableLiveData<Resource<SalonOffersResult>> = MutableLiveData()
   var getOrdersTypeMutableLiveData: MutableLiveData<Resource<PreviousOrdersResult>> = MutableLiveData()
   var getComplaintReasonsMutableLiveData: MutableLiveData<Resource<ComplaintReasonsModel>> = MutableLiveData()
   var suspendOrderMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
   var switchToNowMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
   var cancelOfferMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()


    /**
     * A new ErrorManager is built on every call instead of being kept in a field.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }
        
        
    fun getComplaintReasons() {
        launch {
            try {
                val responseModel = dataRepository.getComplaintReasons()

                // postValue works from any thread, but if two results are posted before the main
                // thread handles them, observers see only the last one.
                getComplaintReasonsMutableLiveData.postValue(responseModel)

            } catch (e: Exception) {
                getComplaintReasonsMutableLiveData.postValue(Resource.DataError(-2))

            }

        }


    }

    fun suspendOrder(order_id:String?,reason_key:String?,message:String?) {
        launch {
            try {
                // Null arguments are sent as empty strings, so suspendOrder(null, "late", null)
                // sends ("", "late", "").
                val responseModel = dataRepository.suspendOrder(order_id.orEmpty(), reason_key.orEmpty(), message.orEmpty())

                suspendOrderMutableLiveData.postValue(responseModel)

            } catch (e: Exception) {
                suspendOrderMutableLiveData.postValue(Resource.DataError(-2))

            }

        }


    }

    fun getSalonOffers(url:String) {
        launch {
            try {
                val responseModel = dataRepository.getSalonOffers(url)

                getSalonOffersMutableLiveData.postValue(responseModel)

            } catch (e: Exception) {
                getSalonOffersMutableLiveData.postValue(Resource.DataError(-2))

            }

        }


    }


    /**
     * The url is passed through unchanged, so the caller decides which order list is requested.
     */
    fun getOrdersType(url:String) {
        launch {
            try {
                val responseModel = dataRepository.getOrdersType(url)

                getOrdersTypeMutableLiveData.postValue(responseModel)

            } catch (e: Exception) {
                getOrdersTypeMutableLiveData.postValue(Resource.DataError(-2))

            }

        }


    }

    fun switchToNow(order_id: String?) {
        launch {
            try {
                val responseModel = dataRepository.switchToNow(order_id.orEmpty())

                switchToNowMutableLiveData.postValue(responseModel)

            } catch (e: Exception) {
                switchToNowMutableLiveData.postValue(Resource.DataError(-2))

            }

        }


    }



}
