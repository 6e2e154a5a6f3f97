/*
 * Loads a salon's offers and cancels an offer through the injected DataRepository. Each request
 * runs as a coroutine in the injected context and posts its outcome to its own LiveData field,
 * which observers read. Any exception from a repository call is caught and posted as a DataError
 * with code -2, so observers receive a value on failure as well as on success. postValue is used
 * because the coroutine's thread depends on the injected context.
 */
package com.norsaria.glamour.features.main.offersList

import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffersListModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * A new ErrorManager with a new ErrorMapper is built on every call, not cached.
     */
    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())
    /**
     * Holds the latest result of getSalonOffers; each call replaces the previous value.
     */
    var getSalonOffersMutableLiveData: MutableLiveData<Resource<SalonOffersResult>> = MutableLiveData()
    /**
     * Holds the latest result of cancelOffer; each call replaces the previous value.
     */
    var cancelOfferMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()

    fun getSalonOffers(url:String) {
        launch {
            try {
                val result = dataRepository.getSalonOffers(url)
                getSalonOffersMutableLiveData.postValue(result)
            } catch (e: Exception) {
                // Failures are posted with the same -2 code as in cancelOffer, so observers cannot
                // tell the two requests' failures apart by code.
                getSalonOffersMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }
    fun cancelOffer(order_id: String?) {
        launch {
            try {
                // A null order id is sent to the repository as an empty string rather than being
                // rejected here.
                val result = dataRepository.cancelOffer(order_id.orEmpty())
                cancelOfferMutableLiveData.postValue(result)
            } catch (e: Exception) {
                cancelOfferMutableLiveData.postValue(Resource.DataError(errorCode = -2))
            }
        }
    }
}
