/*
 * Runs two repository requests as coroutines in the injected context and posts each result to its
 * own LiveData for the screen to observe. postValue lets a result be delivered from whatever
 * thread the coroutine runs on. Any exception thrown by a request is turned into
 * Resource.DataError(-2) and posted to the same LiveData, so observers get success and failure on
 * one stream.
 */
package com.norsaria.glamour.features.main.currentOrders

import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CurrentOrdersModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())


    var getOrdersTypeMutableLiveData: MutableLiveData<Resource<PreviousOrdersResult>> = MutableLiveData()
    fun getOrdersType(url: String) {
        launch {
            try {
                // The repository's Resource is posted unchanged, so any error it wraps reaches
                // observers as it is.
                val getOrdersTypeData = dataRepository.getOrdersType(url)
                getOrdersTypeMutableLiveData.postValue(getOrdersTypeData)
            } catch (e: Exception) {
                getOrdersTypeMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
    var getMakeOrderDefaultMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    fun makeOrderDefault(order_id:String?) {
        launch {
            try {
                // A null order_id is sent as an empty string rather than skipping the request.
                val getMakeOrderData = dataRepository.makeOrderDefault(order_id.orEmpty())
                getMakeOrderDefaultMutableLiveData.postValue(getMakeOrderData)
            } catch (e: Exception) {
                // This catch covers every exception the call throws, so a failure never escapes
                // the launched coroutine.
                getMakeOrderDefaultMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

}
