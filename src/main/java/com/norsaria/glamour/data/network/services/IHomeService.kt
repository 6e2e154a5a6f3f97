/*
 * Declares the Retrofit endpoints for home data, service lists, creating orders, reading and
 * selecting offers, starting service, rating, payment methods, repeat payments, declining orders,
 * salon profiles and contact requests. Every method is a suspend call that returns a Response
 * whose body is a ResponseWrapper, so HTTP errors come back as values rather than exceptions.
 * Writes send JSON request bodies, while lookups pass query parameters or, for getOrders, a full
 * URL built by the caller.
 */
package com.norsaria.glamour.data.network.services

import com.norsaria.glamour.data.network.control.ResponseWrapper
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest
import com.norsaria.glamour.data.network.pojo.home.HomeResponse
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.DeclineOrderRequest
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.pojo.order.StartServingRequest
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface IHomeService {

    @POST("orders/create")
    suspend fun createOrder(@Body request: NewOrderModel): Response<ResponseWrapper<CreateOrderResponse>>

    @GET("orders/rating_options")
    suspend fun getRatingOptions(): Response<ResponseWrapper<RatingOptionResponse>>

    @POST("auth/suggest_service")
    suspend fun suggestService(@Body request: SuggestServiceRequest) : Response<ResponseWrapper<SuggestServiceResponse>>

    @GET("auth/home_page")
    suspend fun homeData() : Response<ResponseWrapper<HomeResponse>>

    @POST("orders/rate")
    suspend fun rateOrder(@Body request: RatingRequest) : Response<ResponseWrapper<MainReplay>>

    /**
     * The type argument is nullable, so callers must handle missing OffersResult.Data even when
     * the call succeeds.
     */
    @GET("orders/offers")
    suspend fun orderOffers(@Query("order_id") orderId : String) : Response<ResponseWrapper<OffersResult.Data?>>

    @POST("orders/offers/select")
    suspend fun selectOffer(@Body request: SelectOfferRequest): Response<ResponseWrapper<SelectOfferResponse>>

    /**
     * The URL is used as given, so any order-list filter or paging query must already be encoded
     * in it.
     */
    @GET
    suspend fun getOrders(@Url url: String): Response<ResponseWrapper<PreviousOrdersResponse>>

    @POST("orders/start_serving")
    suspend fun startServing(@Body request: StartServingRequest) : Response<ResponseWrapper<StartServingResponse>>

    @GET("auth/payment_methods")
    suspend fun paymentMethods() : Response<ResponseWrapper<PaymentMethodsResponse>>

    @POST("payments/repeated_payment")
    suspend fun repeatPayment(@Body request: RepeatPaymentRequest) : Response<ResponseWrapper<MainReplay>>

    /**
     * Uses the same path as IHomeOrders.refuseOrder, but sends DeclineOrderRequest as a JSON body
     * instead of a form field.
     */
    @POST("orders/decline")
    suspend fun declineOrder(@Body request: DeclineOrderRequest) : Response<ResponseWrapper<MainReplay>>

    /**
     * Calls the same auth/get_user endpoint as IAuthService.getMyUserDetails, adding a user_id
     * query parameter.
     */
    @GET("auth/get_user")
    suspend fun salonDetails(@Query("user_id") user_id : String) : Response<ResponseWrapper<EnterUserInfoResponse>>

    /**
     * This overload adds service_provider_id to the query. The overload below sends the same GET
     * with no query parameters.
     */
    @GET("services")
    suspend fun services(@Query("service_provider_id") id : String) : Response<ResponseWrapper<ServicesResponse>>

    @GET("services")
    suspend fun services() : Response<ResponseWrapper<ServicesResponse>>

    @POST("contact_us")
    suspend fun contactUs(@Body request : ContactUsRequest) : Response<ResponseWrapper<MainReplay>>
}
