/*
 * Declares the contract the app's data layer offers for talking to its backend, covering
 * authentication and phone verification, profile setup, orders and offers, payments, favourites,
 * notifications and map directions. Every method except doLogin is a suspend function that returns
 * a Resource around a typed response, so it must be called from a coroutine or from another
 * suspend function. doLogin instead returns a Retrofit Call, which does nothing until the caller
 * executes or enqueues it. The interface keeps no state. The multipart profile methods take OkHttp
 * bodies and parts that the caller has already built.
 */
package com.norsaria.glamour.data.manager

import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.ResponseWrapper
import com.norsaria.glamour.data.network.pojo.auth.AddToFavRequest
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneResponse
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.FavListResponse
import com.norsaria.glamour.data.network.pojo.auth.LoginRequest
import com.norsaria.glamour.data.network.pojo.auth.LoginResponse
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.auth.NotificationsResponse
import com.norsaria.glamour.data.network.pojo.auth.RegisterRequest
import com.norsaria.glamour.data.network.pojo.auth.RegisterResponse
import com.norsaria.glamour.data.network.pojo.auth.SaveFcmTokenRequest
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeRequest
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeResponse
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest
import com.norsaria.glamour.data.network.pojo.home.DetailDomain
import com.norsaria.glamour.data.network.pojo.home.HomeRequest
import com.norsaria.glamour.data.network.pojo.home.HomeResponse
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.data.network.pojo.home.TransResult
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import com.norsaria.glamour.data.network.pojo.main.ToggelResult
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.DeclineOrderRequest
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodRequest
import com.norsaria.glamour.data.network.pojo.order.DeletePaymentMethodResponse
import com.norsaria.glamour.data.network.pojo.order.EndOrderResult
import com.norsaria.glamour.data.network.pojo.order.GetDebtResponse
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultRequest
import com.norsaria.glamour.data.network.pojo.order.MakePaymentMethodDefaultResponse
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.data.network.pojo.order.OffersResult
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PaymentStatusResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutRequest
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RatingRequest
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.pojo.order.StartServingRequest
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Implementers must override every member. The only default values are the null image parts; by
 * Kotlin's rules an override inherits those defaults but may not declare its own.
 */
interface DataSource {
    suspend fun services(): Resource<ServicesResponse>
 /**
  * This is the only result type here that comes from the local googlemap package rather than a
  * network pojo package, and its sole input is one string named url.
  */
 suspend fun getDirectionsModel(url:String): Resource<DirectionModel>
    /**
     * Overloads services(). Kotlin picks by argument count, so services() and services(id) reach
     * different members that both yield Resource<ServicesResponse>.
     */
    suspend fun services(userId: String): Resource<ServicesResponse>

    /**
     * Yields the nested OffersResult.Data directly, not the enclosing OffersResult.
     */
    suspend fun orderOffers(orderId:String): Resource<OffersResult.Data>

  suspend  fun getPaymentBrands(): Resource<PaymentBrandsResponse>


    suspend fun getSalonOffers(url:String): Resource<SalonOffersResult>

  /**
   * Like getSalonOffers, getNotifications, getOrdersType and getTransactions, its only input is
   * one string named url. There is no separate page or filter parameter, so any such value has to
   * travel inside that string.
   */
  suspend  fun getOrders(url:String): Resource<PreviousOrdersResponse>

  suspend  fun homeData(request: HomeRequest): Resource<HomeResponse>


    suspend fun hasOrders(): Resource<HasOrders>

  suspend fun getNotifications(url:String): Resource<NotificationsResponse>

    suspend   fun createOrder(request: NewOrderModel): Resource<CreateOrderResponse>

  suspend  fun getOrdersType(url:String): Resource<PreviousOrdersResult>

 /**
  * Identifiers are Strings throughout this contract, so a numeric order id has to be converted
  * before the call, for example 42 becomes "42".
  */
 suspend   fun endOrder(order_id:String): Resource<EndOrderResult>

 suspend fun getComplaintReasons(): Resource<ComplaintReasonsModel>

   suspend  fun cancelOffer(order_id:String): Resource<MainReplay>

   suspend fun selectOffer(request: SelectOfferRequest): Resource<SelectOfferResponse>

    suspend fun favList(): Resource<FavListResponse>

  /**
   * Shares EnterUserInfoResponse with getMyUserDetails and both enterUserInfo steps, so one model
   * type carries the profile looked up by user_id as well as the one returned after setup.
   */
  suspend  fun salonDetails(user_id:String): Resource<EnterUserInfoResponse>
  suspend  fun getMyUserDetails(): Resource<EnterUserInfoResponse>
  suspend  fun suggestService(request: SuggestServiceRequest): Resource<SuggestServiceResponse>
    suspend fun startServing(request: StartServingRequest): Resource<StartServingResponse>
    suspend fun getRatingOptions(): Resource<RatingOptionResponse>
    suspend fun prepareCheckout(request: PrepareCheckoutRequest): Resource<PrepareCheckoutResponse>

    suspend fun register(request: RegisterRequest): Resource<RegisterResponse>
    suspend fun enterPhone(request: EnterPhoneRequest): Resource<EnterPhoneResponse>
    suspend fun verifyCode(request: VerifyCodeRequest): Resource<VerifyCodeResponse>
    /**
     * Takes and returns the same types as enterPhone, so the request object built for the first
     * send can be passed again unchanged.
     */
    suspend fun resendCode(request: EnterPhoneRequest): Resource<EnterPhoneResponse>
    suspend fun countries(): Resource<CountriesResponse>
    suspend fun banks(): Resource<BanksResponse>
    suspend fun sendNotificationArrive(order_id:String): Resource<MainReplay>

    /**
     * Non-suspend: the returned Retrofit Call sends nothing until execute() (blocking) or
     * enqueue() is invoked. A Call runs only once, so a retry needs clone(). Its body type is
     * ResponseWrapper<LoginResponse>, unlike login, which yields a Resource.
     */
    fun doLogin(request: LoginRequest): Call<ResponseWrapper<LoginResponse>>
    suspend fun login(request: LoginRequest): Resource<LoginResponse>

    /**
     * All five text fields are nullable RequestBody values and image defaults to null, so a call
     * may pass just the five bodies and leave the image out.
     */
    suspend fun enterUserInfoFirstStep(

        userType: RequestBody?,phone: RequestBody?,email: RequestBody?, name: RequestBody?,device_id: RequestBody?,
        image: MultipartBody.Part? = null
    ): Resource<EnterUserInfoResponse>
 suspend fun declineOrder(    request: DeclineOrderRequest
 ): Resource<MainReplay>

    /**
     * The defaulted image parts sit before address, latitude and longitude, which have no
     * defaults, so omitting the images needs named arguments, for example enterUserInfo(u, t, p,
     * e, n, h, i, a, b, nat, listOf("3"), address = addr, latitude = lat, longitude = lng). A
     * positional call must supply all three image slots, null allowed. services is the one
     * non-nullable parameter, a plain List<String>.
     */
    suspend fun enterUserInfo(
        updating: RequestBody?,userType: RequestBody?,phone: RequestBody?,email: RequestBody?, name: RequestBody?,
        accountHolderName: RequestBody?,
        iban: RequestBody?,
        accountNumber: RequestBody?,
        bankId: RequestBody?,
        nationalityId: RequestBody?,
        services:List<String>,

        image: MultipartBody.Part?= null,
        idImage: MultipartBody.Part?= null,
        certificateImage: MultipartBody.Part?= null,
        address: RequestBody?,
        latitude: RequestBody?,
        longitude: RequestBody?
    ): Resource<EnterUserInfoResponse>

    suspend fun logout(): Resource<LogoutResponse>
    suspend fun paymentMethods(): Resource<PaymentMethodsResponse>
    suspend fun repeatPayment(request: RepeatPaymentRequest): Resource<MainReplay>
    /**
     * Returns LogoutResponse, the same type as logout and storeFcmToken.
     */
    suspend fun removeAccount(): Resource<LogoutResponse>
    suspend fun contactUs(request: ContactUsRequest): Resource<MainReplay>
    suspend fun updateLanguage(locale: String): Resource<MainReplay>
    suspend fun getDebt(): Resource<GetDebtResponse>
    suspend fun getDetails(): Resource<DetailDomain>
    suspend fun getTransactions(url:String): Resource<TransResult>
    suspend fun rateOrder(request: RatingRequest): Resource<MainReplay>
    suspend fun toggleOnline(): Resource<ToggelResult>
    suspend fun storeFcmToken(request: SaveFcmTokenRequest): Resource<LogoutResponse>
    /**
     * Takes ready-made multipart parts, whereas removePhotos identifies images by plain strings.
     * The types allow an empty list in both.
     */
    suspend fun uploadPhotos(photos: List<MultipartBody.Part>): Resource<MainReplay>
    suspend fun removePhotos(images: List<String>): Resource<MainReplay>
    suspend fun toggleFav(request: AddToFavRequest): Resource<MainReplay>
    suspend fun suspendOrder(order_id: String,reason_key:String,message:String): Resource<MainReplay>
    suspend fun switchToNow(order_id: String): Resource<MainReplay>
    /**
     * amount_paid is a String, so this contract does no numeric checking and formatting the amount
     * is up to the caller.
     */
    suspend fun paidMoney(order_id: String,amount_paid:String): Resource<MainReplay>
    suspend fun paymentStatus(orderId:String): Resource<PaymentStatusResponse>
    suspend fun makeOrderDefault(order_id: String): Resource<MainReplay>
    suspend fun createOffer(order_id: String, bid: String): Resource<MainReplay>
    suspend fun refuseOrder(order_id: String): Resource<MainReplay>
    /**
     * Payment-method edits use their own request and response types, while makeOrderDefault and
     * the other order actions take bare ids and return MainReplay.
     */
    suspend fun deletePaymentMethod(request: DeletePaymentMethodRequest): Resource<DeletePaymentMethodResponse>
    suspend fun makePaymentMethodDefault(request: MakePaymentMethodDefaultRequest): Resource<MakePaymentMethodDefaultResponse>
}
