/*
 * Declares the Retrofit endpoints for running orders: side-panel details, order and transaction
 * lists, online toggling, offers and bids, order state changes, language, debt, saved payment
 * methods and checkout status. State-changing order calls are form-encoded POSTs keyed by
 * order_id, while payment-method and checkout calls send JSON bodies. Most methods return a
 * Response whose body is a ResponseWrapper, but getDirectionsModel and getPaymentResult parse the
 * body directly. The @Url methods take a URL built by the caller, so each list screen can pass its
 * own path and query string.
 */
package com.norsaria.glamour.data.network.services

import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.control.ResponseWrapper
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.DetailDomain
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import com.norsaria.glamour.data.network.pojo.home.TransResult
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import com.norsaria.glamour.data.network.pojo.main.ToggelResult
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodRequest
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodResponse
import com.norsaria.glamour.data.network.pojo.order.EndOrderResult
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultRequest
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentStatusResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface IHomeOrders {

    @GET("auth/get_aside_details")
    suspend fun getDetails() : Response<ResponseWrapper<DetailDomain>>

    @GET
    suspend fun getOrdersType(
        @Url url: String
    ): Response<ResponseWrapper<PreviousOrdersResult>>

    @GET
    suspend fun getTransactions(
        @Url url: String,
    ): Response<ResponseWrapper<TransResult>>

    /**
     * Sends a bare POST with no body or fields, so any new state reaches the caller only through
     * ToggelResult.
     */
    @POST("auth/toggle_online")
    suspend fun toggleOnline() : Response<ResponseWrapper<ToggelResult>>

    @GET
    suspend fun getSalonOffers(
        @Url url: String,
    ): Response<ResponseWrapper<SalonOffersResult>>

    /**
     * Posts to orders/cancel. All three fields are non-null Strings and are always sent, so an
     * empty message still goes out as an empty field.
     */
    @FormUrlEncoded
    @POST("orders/cancel")
    suspend fun suspendOrder(
        @Field("order_id") order_id : String,
        @Field("reason_key") reason_key : String,
        @Field("message") message : String
    ) : Response<ResponseWrapper<MainReplay>>

    /**
     * Uses the same orders/decline path as IHomeService.declineOrder, but sends order_id as a form
     * field rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("orders/decline")
    suspend fun refuseOrder(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/offers/create")
    suspend fun createOffer(
        @Field("order_id") order_id : String,
        @Field("bid") bid : String,
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/offers/cancel")
    suspend fun cancelOffer(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/make_order_important")
    suspend fun makeOrderDefault(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<MainReplay>>

    /**
     * payment_method defaults to cash in Kotlin, so a caller that omits it sends
     * payment_method=cash. amount_paid is sent as text, so its number format is up to the caller.
     */
    @FormUrlEncoded
    @POST("orders/customer_paid")
    suspend fun paidMoney(
        @Field("order_id") order_id : String,
        @Field("amount_paid") amount_paid : String,
        @Field("payment_method") payment_method : String = "cash"
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/switch_to_now")
    suspend fun switchToNow(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/notify_customer_service_provider_is_here")
    suspend fun sendNotificationArrive(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<MainReplay>>

    @FormUrlEncoded
    @POST("orders/end_serving")
    suspend fun endOrder(
        @Field("order_id") order_id : String,
    ) : Response<ResponseWrapper<EndOrderResult>>

    @FormUrlEncoded
    @POST("locales/update_language")
    suspend fun updateLanguage(
        @Field("locale") locale : String
    ) : Response<ResponseWrapper<MainReplay>>

    /**
     * The response is not wrapped in ResponseWrapper: the body parses straight into
     * DirectionModel. An absolute URL here replaces the base URL, so the request can go to another
     * host.
     */
    @GET
    suspend fun getDirectionsModel(
        @Url url: String
    ) : Response<DirectionModel>

    @GET("auth/get_debt")
    suspend fun getDebt() : Response<ResponseWrapper<GetDebtResponse>>

    @POST("auth/make_payment_method_default")
    suspend fun makePaymentMethodDefault(
        @Body request: MakePaymentMethodDefaultRequest
    ): Response<ResponseWrapper<MakePaymentMethodDefaultResponse>>

    @POST("auth/delete_payment_methods")
    suspend fun deletePaymentMethod(
        @Body request: DeletePaymentMethodRequest
    ): Response<ResponseWrapper<DeletePaymentMethodResponse>>

    @GET("payments/payment_brands")
    suspend fun paymentBrands(): Response<ResponseWrapper<PaymentBrandsResponse>>

    @POST("payments/checkout")
    suspend fun prepareCheckout(
        @Body request: PrepareCheckoutRequest
    ): Response<ResponseWrapper<PrepareCheckoutResponse>>

    @GET("payments/payment_status")
    suspend fun paymentStatus(
        @Query("order_id") orderId: String
    ): Response<ResponseWrapper<PaymentStatusResponse>>

    /**
     * paymentStatus wraps its result and takes order_id as a query. This call instead reads
     * PaymentStatusResponse directly from a URL the caller supplies.
     */
    @GET
    suspend fun getPaymentResult(
        @Url url: String
    ): Response<PaymentStatusResponse>
    @GET("orders/has_orders")
    suspend fun hasOrders() : Response<ResponseWrapper<HasOrders>>
    @GET("orders/cancel_reasons")
    suspend fun getComplaintReasons() : Response<ResponseWrapper<ComplaintReasonsModel>>
}
