/*
 * Loads the user's favourites list and toggles a service provider's favourite status through the
 * repository, each in a coroutine launched on the injected context. Results are published to
 * LiveData, and any exception is turned into Resource.DataError(-2) so observers always get a
 * Resource.
 */
package com.norsaria.glamour.features.main.favList

import androidx.lifecycle.MutableLiveData

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.AddToFavRequest
import com.norsaria.glamour.data.network.pojo.auth.FavListResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.MainReplay

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FavListViewModel @Inject constructor(val dataRepository: DataRepository,
                                           override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {
    /**
     * A new ErrorManager wrapping a new ErrorMapper is built on every call.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    /**
     * Observed by the screen; if several values are posted before the main thread runs, LiveData
     * delivers only the latest.
     */
    var favMutableLiveData: MutableLiveData<Resource<FavListResponse>> = MutableLiveData()
    var toggleFavMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    var data: MutableList<User>? = java.util.ArrayList<User>()

    fun getFavList() {
        launch {

            try {

                var returnData = dataRepository.favList()

                // postValue is used because the coroutine may run off the main thread.
                favMutableLiveData.postValue(returnData)

            } catch (Exception: Exception) {
                favMutableLiveData.postValue(Resource.DataError(-2))
            }

        }
    }

    fun toggleFav(id: String) {
        launch {

            try {

                var addToFavRequest = AddToFavRequest()
                // The request carries only the provider id.
                addToFavRequest.serviceProviderId =  id

                var returnData = dataRepository.toggleFav(addToFavRequest)

                toggleFavMutableLiveData.postValue(returnData)

            } catch (Exception: Exception) {
                toggleFavMutableLiveData.postValue(Resource.DataError(-2))
            }

        }
    }
}
