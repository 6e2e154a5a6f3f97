package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeOrders
import com.norsaria.glamour.data.network.services.IHomeService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

// Suspending remote calls for user information, services, order status and complaint
// reasons. Each call maps the HTTP response onto a Resource value and turns failures
// into an error Resource.
class RemoteRepository : BaseRepository(), IRestApiManager {
    private val serviceGenerator = ServiceGenerator

    override suspend fun enterUserInfo(updating: RequestBody,userType: RequestBody, phone: RequestBody, email: RequestBody,
                                       name: RequestBody, accountHolderName: RequestBody, iban: RequestBody,
                                       accountNumber: RequestBody, bankId: RequestBody, nationalityId: RequestBody,
                                       spec: List<String>, image: MultipartBody.Part?,
                                       idImage: MultipartBody.Part?, certificateImage: MultipartBody.Part?,
                                       address: RequestBody, latitude: RequestBody,
                                       longitude: RequestBody
    ): Resource<EnterUserInfoResponse> {
        // A service instance is requested on every call. Nothing is cached in this class.
        val service = serviceGenerator.createService(IAuthService::class.java)
        val error = "error"
        try {
            // Arguments are positional and follow the order declared by
            // IAuthService.enterUserInfo, not this method's parameter order: spec, nationalityId
            // and bankId come before accountHolderName. Reordering either list silently sends
            // values under the wrong part names.
            val data = service.enterUserInfo(
                updating,
                userType,
                phone,
                email,
                name,
                spec,
                nationalityId,
                bankId,
                accountHolderName,
                iban,
                accountNumber,
                image,
                idImage,
                certificateImage,
                address,
                latitude,
                longitude
            )
            return if (data.isSuccessful) {
                // Only the exact message "fail" counts as a validation failure. Any other message,
                // including a missing body, falls through to the Success branch.
                if (data.body()?.message == "fail") {
                    // The body cannot be null here, because a null body makes the comparison above
                    // false.
                    Resource.ValidationError(data.body()!!.errors)
                } else {
                    // If body or data is null, this cast throws. The Throwable handler below turns
                    // that into Resource.Exception, so a 2xx reply with no data never reaches
                    // callers as Success.
                    Resource.Success(data.body()?.data as EnterUserInfoResponse)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }

    override suspend fun services(): Resource<ServicesResponse> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        val error = "error"
        try {
            val data = service.services()
            return if (data.isSuccessful) {
                Resource.Success(data.body()?.data as ServicesResponse)
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    override suspend fun services(userId:String): Resource<ServicesResponse> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        val error = "error"
        try {
            val data = service.services(userId)
            return if (data.isSuccessful) {
                Resource.Success(data.body()?.data as ServicesResponse)
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    override suspend fun hasOrders(): Resource<HasOrders>{
        val service = serviceGenerator.createService(IHomeOrders::class.java)
        val error = "error"
        try {
            val data = service.hasOrders()
            return if (data.isSuccessful) {
                // These endpoints require an explicit "success" message. A 2xx reply with any
                // other message is reported as DataError(400), not as the real HTTP code.
                if (data.body()?.message == "success") {
                    Resource.Success(data.body()?.data as HasOrders)
                } else {
                    Resource.DataError(400)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    override suspend fun getComplaintReasons(): Resource<ComplaintReasonsModel>{
        val service = serviceGenerator.createService(IHomeOrders::class.java)
        val error = "error"
        try {
            val data = service.getComplaintReasons()
            return if (data.isSuccessful) {
                if (data.body()?.message == "success") {
                    Resource.Success(data.body()?.data as ComplaintReasonsModel)
                } else {
                    Resource.DataError(400)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }

}
