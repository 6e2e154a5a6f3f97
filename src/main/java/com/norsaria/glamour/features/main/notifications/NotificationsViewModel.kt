/*
 * Fetches one page of notifications on the view model's own coroutine context and publishes the
 * repository's result through notificationsMutableLiveData, or an error result with code -2 when
 * the request throws. Observers read the result from that LiveData; the page requested is whatever
 * currentPage holds when getNotifications runs.
 */
package com.norsaria.glamour.features.main.notifications

import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.Notification
import com.norsaria.glamour.data.network.pojo.auth.NotificationsResponse
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext) :
        BaseViewModel(), CoroutineScope {


    /**
     * Holds the latest result for observers; getNotifications writes to it from inside its
     * coroutine.
     */
    var notificationsMutableLiveData = MutableLiveData<Resource<NotificationsResponse>>()
    var data: MutableList<Notification>? = ArrayList()
    /**
     * Read only at request time, so changing it before getNotifications selects the page fetched.
     */
    var currentPage = 1
    var canLoadMore = false
    /**
     * Every call builds a new ErrorManager rather than reusing one.
     */
    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())

    fun getNotifications() {
        launch {
            try {
                // The page number is appended to the string Urls.host returns, so currentPage 3
                // yields a URL ending in "?page=3".
                val url = Urls.host("https://salon-service.example/api/auth/notifications?page=") + currentPage
                val response = dataRepository.getNotifications(url)
                // postValue may be called off the main thread, so posting works whichever
                // dispatcher coroutineContext supplies.
                notificationsMutableLiveData.postValue(response)
            } catch (e: Exception) {
                // -2 marks a general failure of the request
                notificationsMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

}
