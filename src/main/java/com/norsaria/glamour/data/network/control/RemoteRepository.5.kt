package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.order.EndOrderResult
import com.norsaria.glamour.data.network.services.IHomeOrders
import com.norsaria.glamour.data.network.services.IHomeService
import retrofit2.HttpException

/**
 * Maps each remote call onto a Resource: Success with the unwrapped data, ValidationError when the
 * body's message is "fail", DataError with the HTTP status code for non-2xx replies, and
 * Exception("error") for anything thrown.
 */
class RemoteRepository : BaseRepository(), IRestApiManager {
    /**
     * One generator serves every call, and each method asks it for the service interface it needs
     * on each call.
     */
    private val serviceGenerator: ServiceGenerator = ServiceGenerator()

    override suspend fun updateLanguage(locale: String): Resource<MainReplay?> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.updateLanguage(locale)
            // Non-2xx replies become DataError carrying response.code(), and only 2xx bodies are
            // unwrapped.
            if (response.isSuccessful) {
                // A successful HTTP response may still carry validation errors
                if ((response.body() as ResponseWrapper?)?.message == "fail") {
                    // Reached only when message was "fail", so the body is non-null and the plain
                    // cast holds.
                    val errors = (response.body() as ResponseWrapper).errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            // This also catches the failed cast when data is null or of another type, because
            // casting null to a non-null type throws. That case comes back as Exception, not
            // Success.
            Resource.Exception("error")
        }
    }

    override suspend fun endOrder(order_id: String): Resource<EndOrderResult?> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.endOrder(order_id)
            if (response.isSuccessful) {
                if ((response.body() as ResponseWrapper?)?.message == "fail") {
                    val errors = (response.body() as ResponseWrapper).errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as EndOrderResult
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun suspendOrder(
        order_id: String,
        reason_key: String,
        message: String,
    ): Resource<MainReplay?> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.suspendOrder(order_id, reason_key, message)
            if (response.isSuccessful) {
                if ((response.body() as ResponseWrapper?)?.message == "fail") {
                    val errors = (response.body() as ResponseWrapper).errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun paidMoney(
        order_id: String,
        amount_paid: String,
    ): Resource<MainReplay?> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.paidMoney(order_id, amount_paid)
            if (response.isSuccessful) {
                if ((response.body() as ResponseWrapper?)?.message == "fail") {
                    val errors = (response.body() as ResponseWrapper).errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun paymentMethods(): Resource<PaymentMethodsResponse?> {

        val iHomeService: IHomeService =
            serviceGenerator.createService(IHomeService::class.java)
        return try {
            // This call has no "fail" check, so a failed body still becomes Success unless its
            // data is null or mistyped, which throws and ends in Exception.
            val response = iHomeService.paymentMethods()
            if (response.isSuccessful) {
                Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as PaymentMethodsResponse
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    override suspend fun salonDetails(user_id: String): Resource<EnterUserInfoResponse?> {

        val iHomeService: IHomeService =
            serviceGenerator.createService(IHomeService::class.java)
        return try {
            // Same unwrapping as paymentMethods, with no "fail" check.
            val response = iHomeService.salonDetails(user_id)
            if (response.isSuccessful) {
                Resource.Success(
                    (response.body() as ResponseWrapper?)?.data as EnterUserInfoResponse
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

}
