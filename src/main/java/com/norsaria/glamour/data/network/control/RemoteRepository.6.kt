package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.data.network.pojo.order.SelectOfferRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeService
import retrofit2.HttpException

// Remote calls for creating and selecting orders, fetching order offers, banks,
// countries and logout. Each call wraps the service response as a Resource.
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator
) : BaseRepository(), IRestApiManager {

    override suspend fun createOrder(request: NewOrderModel): Resource<CreateOrderResponse> {
        // A service instance is requested from serviceGenerator on every call; this repository
        // keeps none between calls.
        val service = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = service.createOrder(request)
            // Non-2xx replies become DataError carrying only the HTTP status code, e.g. 404 or
            // 500; their body is never read.
            if (response.isSuccessful) {
                // A 2xx reply can still carry message "fail"; that case becomes a ValidationError
                // with the body's errors, so it is checked before data is read.
                if (response.body()?.message == "fail") {
                    Resource.ValidationError(response.body()!!.errors)
                } else
                    Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            // HttpException and every other failure map to the same generic "error" text, so
            // callers cannot tell them apart by message.
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            // Also catches the NullPointerException from the non-null assertion when the body or
            // its data is null, so a 2xx reply without data ends as Resource.Exception.
            Resource.Exception(
                error = "error"
            )
        }
    }

    override suspend fun selectOffer(request: SelectOfferRequest): Resource<SelectOfferResponse> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = service.selectOffer(request)
            if (response.isSuccessful) {
                if (response.body()?.message == "fail") {
                    Resource.ValidationError(response.body()!!.errors)
                } else
                    Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                error = "error"
            )
        }
    }

    override suspend fun orderOffers(orderId: String): Resource<OffersResult.Data> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = service.orderOffers(orderId)

            if (response.isSuccessful) {
                // Unlike createOrder and selectOffer, no "fail" message check is made here; any
                // 2xx reply is read as data.
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                error = "error"
            )
        }
    }

    override suspend fun banks(): Resource<BanksResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.banks()
            if (response.isSuccessful) {
                // A 2xx reply with null data falls through to the Throwable branch below.
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                error = "error"
            )
        }
    }

    override suspend fun countries(): Resource<CountriesResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.countries()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                error = "error"
            )
        }
    }

    override suspend fun logout(): Resource<LogoutResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.logout()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                error = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                error = "error"
            )
        }
    }

}
