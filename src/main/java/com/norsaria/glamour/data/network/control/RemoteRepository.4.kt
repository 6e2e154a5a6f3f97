package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.services.IHomeOrders

/**
 * All methods share one mapping. A 2xx reply becomes Success or ValidationError, any other status
 * becomes DataError, and anything thrown becomes Exception.
 */
class RemoteRepository(
        private val serviceGenerator: ServiceGenerator
) : BaseRepository(), IRestApiManager {

    // Suspending remote calls that act on a single order. Each call maps the
    // HTTP response to a Resource value.
    override suspend fun createOffer(
            order_id: String
            , bid: String
    ): Resource<MainReplay> {
        // A service is requested from the generator on each call; no instance is kept between
        // calls.
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.createOffer(order_id, bid)
            // Non-2xx replies skip body parsing and pass only the HTTP status code on.
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply can still carry a refusal. Only a message of exactly "fail" counts
                // as one. A null body fails this test and falls to the cast below. Inside the
                // branch, body is known non-null, so errors is read directly.
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    // A null body makes this cast throw, and the catch below turns that into
                    // Resource.Exception, not Success. The same holds in every method of this
                    // class.
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())

        } catch (e: Throwable) {
            // Every throwable from the call, the body handling or the cast maps to one fixed
            // message, and the original cause is dropped. Callers cannot tell a network failure
            // from an unreadable body.
            return Resource.Exception(errMsg = "error")
        }
    }


    override suspend fun refuseOrder(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.refuseOrder(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errMsg = "error")
        }
    }


    override suspend fun cancelOffer(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.cancelOffer(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errMsg = "error")
        }
    }


    override suspend fun makeOrderDefault(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.makeOrderDefault(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errMsg = "error")
        }
    }


    override suspend fun sendNotificationArrive(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.sendNotificationArrive(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errMsg = "error")
        }
    }

    /**
     * Same response mapping as createOffer.
     */
    override suspend fun switchToNow(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.switchToNow(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errors = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errCode = response.code())
        } catch (e: Throwable) {
            return Resource.Exception(errMsg = "error")
        }
    }

}
