package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.AddToFavRequest
import com.norsaria.glamour.data.network.pojo.auth.FavListResponse
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeOrders
import com.norsaria.glamour.data.network.services.IHomeService
import retrofit2.HttpException

/**
 * Every call maps its outcome to one of three Resource cases: Success with the unwrapped data
 * field, DataError with the HTTP status of a non-2xx reply, or Exception for anything thrown. The
 * ServiceGenerator can be passed in through the constructor in place of the default.
 */
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator = ServiceGenerator()
) : BaseRepository(), IRestApiManager {


    override suspend fun contactUs(request: ContactUsRequest): Resource<MainReplay> {
        // A new service proxy is created on every call rather than kept in a field.
        val homeService = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = homeService.contactUs(request)
            if (response.isSuccessful) {
                // A 2xx reply whose body or data is null makes this cast throw. The Throwable
                // catch below turns that into Resource.Exception, so callers never get Success
                // with null data.
                Resource.Success(data = response.body()?.data as MainReplay)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            // Catches anything else thrown during the request or the unwrap, including the failed
            // cast above. As with the HttpException branch, the message carries no detail of the
            // cause.
            Resource.Exception("error")
        }
    }

    override suspend fun suggestService(request: SuggestServiceRequest): Resource<SuggestServiceResponse> {
        val homeService = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = homeService.suggestService(request)
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as SuggestServiceResponse)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun toggleFav(request: AddToFavRequest): Resource<MainReplay> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.toggleFav(request)
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as MainReplay)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }

    }

    override suspend fun favList(): Resource<FavListResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = authService.favList()
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as FavListResponse)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }

    }

    override suspend fun getPaymentBrands(): Resource<PaymentBrandsResponse> {
        val ordersService = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = ordersService.paymentBrands()
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as PaymentBrandsResponse)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun prepareCheckout(request: PrepareCheckoutRequest): Resource<PrepareCheckoutResponse> {
        val ordersService = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = ordersService.prepareCheckout(request)
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as PrepareCheckoutResponse)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }
}
