package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.NotificationsResponse
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.order.DeclineOrderRequest
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeService
import javax.inject.Inject

// Every request maps a successful reply to Success, an unsuccessful one to DataError
// with the HTTP code, and any failure (including a missing body) to Exception("error").
class RemoteRepository @Inject constructor(private val serviceGenerator: ServiceGenerator) :
    BaseRepository(), IRestApiManager {



 override suspend fun rateOrder(request: RatingRequest): Resource<MainReplay> {
     // A fresh service proxy is requested on every call; nothing here is cached between requests.
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.rateOrder(request)
         if (response.isSuccessful) {
            val data = response.body()?.data
            // A null body, a null data field or data of any other type makes this cast throw, so
            // the catch below turns it into Exception("error") rather than Success.
            Resource.Success(data = data as MainReplay)
         } else {
            // Only the HTTP status is kept; the error body of the reply is never read.
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         // Any Throwable from the call itself, such as an I/O failure, ends here too. The cause is
         // dropped, so callers see the same message for every failure.
         Resource.Exception("error")
     }
 }

 override suspend fun getOrders(url: String): Resource<PreviousOrdersResponse> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         // The url is handed to the service as given; this method neither checks nor builds it.
         val response = serviceCreation.getOrders(url)
         if (response.isSuccessful) {
             val data = response.body()?.data
             Resource.Success(data = data as PreviousOrdersResponse)
         } else {
             Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 override suspend fun getRatingOptions(): Resource<RatingOptionResponse> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.getRatingOptions()
         if (response.isSuccessful) {
             val data = response.body()?.data
             Resource.Success(data = data as RatingOptionResponse)
         } else {
             Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 override suspend fun repeatPayment(request: RepeatPaymentRequest): Resource<MainReplay> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.repeatPayment(request)
         if (response.isSuccessful) {
            val data = response.body()?.data
            Resource.Success(data = data as MainReplay)
         } else {
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 override suspend fun declineOrder(request: DeclineOrderRequest): Resource<MainReplay> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.declineOrder(request)
         if (response.isSuccessful) {
            val data = response.body()?.data
            Resource.Success(data = data as MainReplay)
         } else {
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

    override suspend fun getNotifications(url: String): Resource<NotificationsResponse> {
        // Notifications come from IAuthService, unlike the order calls above, which use
        // IHomeService.
        val serviceCreation = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = serviceCreation.getNotifications(url)
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data = data as NotificationsResponse)
            } else {
                Resource.DataError(errorCode = response.code())
            }
        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }
}
