/*
 * Passes UI requests for orders, offers, directions, complaint reasons, payments and user details
 * to the data repository. Each public method starts a coroutine in the injected context, makes one
 * repository call and posts the returned Resource to the LiveData field that belongs to that
 * method, so observers read results from fields rather than from return values. Any exception
 * thrown inside the coroutine becomes a Resource.DataError posted to the same field. The methods
 * share no state and need no call order, and no method here reads or writes the orders field.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.lifecycle.MutableLiveData

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import com.norsaria.glamour.data.network.pojo.order.DeclineOrderRequest
import com.norsaria.glamour.data.network.pojo.order.EndOrderResult
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.OrderModel

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Because the class is a CoroutineScope over the injected coroutineContext, each bare launch below
 * uses that context's dispatcher and job. Whoever supplies the context decides where the work runs
 * and when it is cancelled.
 */
class HomeViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {
    /**
     * A new ErrorManager with a new ErrorMapper is built on each call and is not cached.
     */
    override fun getErrorManager(): ErrorManager = ErrorManager(ErrorMapper())

    /**
     * Each field receives results only from its matching method. postValue is used because the
     * coroutine may run off the main thread, and LiveData delivers only the latest of several
     * values posted before the main thread handles them.
     */
    var hasOrdersMutableLiveData = MutableLiveData<Resource<HasOrders>>()
    var getSalonOffersMutableLiveData = MutableLiveData<Resource<SalonOffersResult>>()
    var getDurationObservableMutableLiveData = MutableLiveData<Resource<DirectionModel>>()
    var createOfferMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var refuseOrderMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var getComplaintReasonsMutableLiveData = MutableLiveData<Resource<ComplaintReasonsModel>>()
    var cancelOfferMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var suspendOrderMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var sendNotificationArriveMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var endOrderMutableLiveData = MutableLiveData<Resource<EndOrderResult>>()
    var paidMoneyMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var paymentMethodsMutableLiveData = MutableLiveData<Resource<PaymentMethodsResponse>>()
    var userDataMutableLiveData = MutableLiveData<Resource<EnterUserInfoResponse>>()
    var declineOrderMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    /**
     * Nullable holder for an OrderModel. Nothing in this class sets or reads it, so its value
     * comes from outside.
     */
    var orders: OrderModel ?= null

    /**
     * A repeated call starts another coroutine without cancelling the earlier one, so two results
     * can reach hasOrdersMutableLiveData in either order. The same holds for every method here.
     */
    fun hasOrders(){
        launch {
            try {
                hasOrdersMutableLiveData.postValue(dataRepository.hasOrders())
            }catch (t:Exception){
                // Every catch block except the one in getUserData posts -2.
                hasOrdersMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * url goes to the repository unchanged, so the caller builds it.
     */
    fun getDurationObservable(url: String){
        launch {
            try {
                var directionsModel = dataRepository.getDirectionsModel(url)
                directionsModel?.data
                getDurationObservableMutableLiveData.postValue(directionsModel)
            } catch (t: Exception){
                getDurationObservableMutableLiveData.postValue(Resource.DataError(-2))
            }

        }
    }

    fun getUserData(){
        launch {
            try {
                userDataMutableLiveData.postValue(dataRepository.getMyUserDetails())
            } catch (t: Exception){
                // This is the only catch block that posts -3.
                userDataMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    fun getSalonOffers(url : String){
        launch {
            try {
                getSalonOffersMutableLiveData.postValue(dataRepository.getSalonOffers(url))
            }catch (t:Exception){
                getSalonOffersMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * A null order_id is sent as an empty string, but bid must be non-null at the call site.
     */
    fun createOffer(order_id : String?,bid : String){
        launch {
            try {
                createOfferMutableLiveData.postValue(dataRepository.createOffer(order_id?:"",bid))
            }catch (t:Exception){
                createOfferMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun declineOrder(orderId: String?){
        launch {
            try {
                // The request is built inside try, so an exception while building it also ends in
                // the DataError branch. orderId is forwarded as is, null included, whereas
                // createOffer substitutes an empty string.
                val requestBody = DeclineOrderRequest().apply {
                    this.orderId = orderId
                }
                declineOrderMutableLiveData.postValue(dataRepository.declineOrder(requestBody))
            }catch (t:Exception){
                declineOrderMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * order_id is non-nullable here, so no empty-string substitution happens, unlike in
     * createOffer or endOrder.
     */
    fun refuseOrder(order_id : String){
        launch {
            try {
                refuseOrderMutableLiveData.postValue(dataRepository.refuseOrder(order_id))
            }catch (t:Exception){
                refuseOrderMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getComplaintReasons(){
        launch {
            try {
                getComplaintReasonsMutableLiveData.postValue(dataRepository.getComplaintReasons())
            }catch (t:Exception){
                getComplaintReasonsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * As in refuseOrder, order_id must be non-null and is passed through unchanged.
     */
    fun cancelOffer(order_id : String){
        launch {
            try {
                cancelOfferMutableLiveData.postValue(dataRepository.cancelOffer(order_id))
            }catch (t:Exception){
                cancelOfferMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * A null argument is sent as an empty string, as in createOffer.
     */
    fun suspendOrder(order_id : String?,reason_key : String?,message : String?){
        launch {
            try {
                // For example, suspendOrder("12", null, "late") sends "12", "" and "late" to the
                // repository.
                suspendOrderMutableLiveData.postValue(dataRepository.suspendOrder(order_id?:"",reason_key?:"",message?:""))
            }catch (t:Exception){
                suspendOrderMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * A null order_id becomes an empty string, so the repository is still called and the request
     * is not skipped.
     */
    fun sendNotificationArrive(order_id: String?){
        launch {
            try {
                sendNotificationArriveMutableLiveData.postValue(dataRepository.sendNotificationArrive(order_id?:""))
            }catch (t:Exception){
                sendNotificationArriveMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * The result type is EndOrderResult rather than MainReplay, so observers of
     * endOrderMutableLiveData read a different payload from the other order actions.
     */
    fun endOrder(order_id: String?){
        launch {
            try {
                endOrderMutableLiveData.postValue(dataRepository.endOrder(order_id?:""))
            }catch (t:Exception){
                endOrderMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Both arguments reach the repository as strings. amount_paid is not parsed or checked here,
     * and a null value becomes an empty string.
     */
    fun paidMoney(order_id: String?,amount_paid: String?){
        launch {
            try {
                paidMoneyMutableLiveData.postValue(dataRepository.paidMoney(order_id?:"",amount_paid?:""))
            }catch (t:Exception){
                paidMoneyMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

}
