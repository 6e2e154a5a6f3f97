package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.LoginRequest
import com.norsaria.glamour.data.network.pojo.auth.LoginResponse
import com.norsaria.glamour.data.network.pojo.home.HomeRequest
import com.norsaria.glamour.data.network.pojo.home.HomeResponse
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodRequest
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodResponse
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultRequest
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentStatusResponse
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeOrders
import com.norsaria.glamour.data.network.services.IHomeService
import retrofit2.Response

// Remote calls for payment status, saved payment methods, debt, login and
// home data. Each call builds its service, performs the request and maps the
// response to a Resource.
class RemoteRepository internal constructor(private val serviceGenerator: ServiceGenerator) :
    BaseRepository(), IRestApiManager {

    override suspend fun paymentStatus(
        orderId: String,
    ): Resource<PaymentStatusResponse> {
        // The service is created outside the try, so a failure here is not mapped to a Resource.
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response: Response<ResponseWrapper<PaymentStatusResponse>> =
                orders.paymentStatus(orderId)

            if (response.isSuccessful) {
                // A 2xx reply with no body or null data throws on the !!, so it ends as
                // Resource.Exception("error"), never as Success.
                Resource.Success(response.body()?.data!!)
            } else {
                // Only the HTTP status code is kept; the error body is not read.
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun deletePaymentMethod(
        request: DeletePaymentMethodRequest,
    ): Resource<DeletePaymentMethodResponse> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response: Response<ResponseWrapper<DeletePaymentMethodResponse>> =
                orders.deletePaymentMethod(request)

            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun makePaymentMethodDefault(
        request: MakePaymentMethodDefaultRequest,
    ): Resource<MakePaymentMethodDefaultResponse> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response: Response<ResponseWrapper<MakePaymentMethodDefaultResponse>> =
                orders.makePaymentMethodDefault(request)

            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun getDebt(
    ): Resource<GetDebtResponse> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response: Response<ResponseWrapper<GetDebtResponse>> =
                orders.getDebt()

            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }


    /**
     * The request runs before the try, so a network failure here reaches the caller; the catch
     * only sees a missing body or data and reports it with the HTTP status message.
     */
    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        val response: Response<ResponseWrapper<LoginResponse>> =
            authService.login(request = request)
        return try {
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception(response.message())
        }
    }


    override suspend fun homeData(request: HomeRequest): Resource<HomeResponse> {
        val authService = serviceGenerator.createService(IHomeService::class.java)

        // The branches below expect processCall to yield a ResponseWrapper on success and an Int
        // error code otherwise; any other value makes the Int cast throw ClassCastException, which
        // is not caught here.
        val res = processCall { authService.homeData(request = request) }

        return when (res) {
            is ResponseWrapper<*> -> {
                // A null data field makes this cast throw, unlike the other calls, which map it to
                // Resource.Exception.
                Resource.Success(res.data as HomeResponse)
            }

            else -> {
                Resource.DataError(errorCode = res as Int)
            }
        }

    }


}
