/*
 * Declares the network-facing contract, with the same operations as DataSource matched name for
 * name and signature for signature, though listed in a different order, which Kotlin ignores. Each
 * suspend method hands back a Resource around the parsed response, and doLogin alone exposes a raw
 * Retrofit Call. Because the two lists line up exactly, an implementation of one can forward every
 * call straight to the other. Any signature change needs the same change on both sides to keep
 * that possible.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.local.googlemap.DirectionModel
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
 * No member has a body, so every behaviour, including how a response becomes a Resource, lives in
 * the implementing class.
 */
interface IRestApiManager {
    suspend fun services(): Resource<ServicesResponse>

    /**
     * Differs from services() only by the userId argument. Both share the result type, so a caller
     * can switch between them without changing how it reads the response.
     */
    suspend fun services(userId: String): Resource<ServicesResponse>



    suspend fun getOrders(url:String): Resource<PreviousOrdersResponse>

   /**
    * Every input for the home call travels inside the single HomeRequest.
    */
   suspend fun homeData  (
        request: HomeRequest
    ): Resource<HomeResponse>

    suspend fun hasOrders(): Resource<HasOrders>

        suspend fun getNotifications(
            url: String,
        ): Resource<NotificationsResponse>


    suspend fun getSalonOffers(
        url: String
    ): Resource<SalonOffersResult>

    /**
     * orderId is camelCase here and in paymentStatus, while most order calls spell it order_id.
     * Named arguments must use each method's exact spelling.
     */
    suspend fun orderOffers(
        orderId: String
    ): Resource<OffersResult.Data>
    suspend fun createOrder  (
    request: NewOrderModel): Resource<CreateOrderResponse>

    suspend fun getOrdersType(
        url: String
    ): Resource<PreviousOrdersResult>

    /**
     * Returns a dedicated EndOrderResult rather than the shared MainReplay used by cancelOffer,
     * refuseOrder and the other one-shot order actions.
     */
    suspend fun endOrder(
        order_id: String
    ): Resource<EndOrderResult>


     suspend fun getComplaintReasons(): Resource<ComplaintReasonsModel>






    suspend fun cancelOffer(
        order_id:String,
    ): Resource<MainReplay>

    suspend fun sendNotificationArrive(
        order_id:String,
    ): Resource<MainReplay>






     suspend fun selectOffer  (
        request: SelectOfferRequest
    ): Resource<SelectOfferResponse>

     /**
      * This is the only favourite-changing method, and favList is the only way here to read
      * favourites back.
      */
     suspend fun toggleFav  (
        request: AddToFavRequest
    ): Resource<MainReplay>

     suspend fun favList(): Resource<FavListResponse>

     suspend fun salonDetails(
        user_id:String
    ): Resource<EnterUserInfoResponse>
     suspend fun getDirectionsModel(
        url:String
    ): Resource<DirectionModel>



     suspend fun getMyUserDetails(): Resource<EnterUserInfoResponse>

     suspend fun suggestService  (
        request: SuggestServiceRequest
    ): Resource<SuggestServiceResponse>

     suspend fun startServing  (
        request: StartServingRequest
    ): Resource<StartServingResponse>

     suspend fun getRatingOptions(): Resource<RatingOptionResponse>

     suspend fun prepareCheckout  (
        request: PrepareCheckoutRequest
    ): Resource<PrepareCheckoutResponse>

     suspend fun register  (
        request: RegisterRequest
    ): Resource<RegisterResponse>

     suspend fun enterPhone  (
        request: EnterPhoneRequest
    ): Resource<EnterPhoneResponse>

     suspend fun verifyCode  (
        request: VerifyCodeRequest
    ): Resource<VerifyCodeResponse>

     suspend fun resendCode  (
        request: EnterPhoneRequest
    ): Resource<EnterPhoneResponse>

     suspend fun countries(): Resource<CountriesResponse>

     suspend fun banks(): Resource<BanksResponse>
     /**
      * Sits beside login and takes the same LoginRequest. doLogin leaves threading to the caller
      * through the Call, while login suspends.
      */
     fun doLogin(request: LoginRequest): Call<ResponseWrapper<LoginResponse>>

     suspend fun login(request: LoginRequest): Resource<LoginResponse>

     /**
      * device_id is the only parameter here that enterUserInfo lacks. enterUserInfo in turn adds
      * updating, banking fields, nationality, services, two more images and location.
      */
     suspend fun enterUserInfoFirstStep(

        userType: RequestBody?,
        phone: RequestBody?,
        email: RequestBody?,
        name: RequestBody?,
        device_id: RequestBody?,

        image: MultipartBody.Part? = null
    ): Resource<EnterUserInfoResponse>


     suspend fun declineOrder  (
        request: DeclineOrderRequest
    ): Resource<MainReplay>

     /**
      * Three optional MultipartBody.Part slots let a caller send any subset of the profile, ID and
      * certificate images. Coordinates travel as RequestBody like the text fields, so a Double has
      * to be turned into a body before the call.
      */
     suspend fun enterUserInfo(
        updating: RequestBody?,
        userType:RequestBody?,
        phone: RequestBody?,
        email: RequestBody?,
        name: RequestBody?,
        accountHolderName: RequestBody?,
        iban: RequestBody?,
        accountNumber: RequestBody?,
        bankId: RequestBody?,
        nationalityId: RequestBody?,
        services:List<String>,
        image: MultipartBody.Part? = null,
        idImage: MultipartBody.Part? = null,
        certificateImage: MultipartBody.Part? = null,
        address: RequestBody?,
        latitude: RequestBody?,
        longitude: RequestBody?
    ): Resource<EnterUserInfoResponse>


     suspend fun logout(): Resource<LogoutResponse>

     suspend fun paymentMethods(): Resource<PaymentMethodsResponse>

     suspend fun repeatPayment  (
        request: RepeatPaymentRequest
    ): Resource<MainReplay>

     suspend fun removeAccount(): Resource<LogoutResponse>

     suspend fun contactUs  (
        request: ContactUsRequest
    ): Resource<MainReplay>

     /**
      * locale is a bare String, and this contract does not check its format.
      */
     suspend fun updateLanguage  (
        locale: String
    ): Resource<MainReplay>

     suspend fun getDebt(): Resource<GetDebtResponse>

     suspend fun getDetails(): Resource<DetailDomain>

     suspend fun getTransactions(url:String): Resource<TransResult>

     suspend fun rateOrder  (
        request: RatingRequest
    ): Resource<MainReplay>

     suspend fun toggleOnline(): Resource<ToggelResult>

     suspend fun storeFcmToken  (
        request: SaveFcmTokenRequest
    ): Resource<LogoutResponse>

     /**
      * Every photo is one multipart part in a single list, which lets n photos go in one call
      * carrying n parts.
      */
     suspend fun uploadPhotos(
        photos: List<MultipartBody.Part>
    ): Resource<MainReplay>

     suspend fun removePhotos  (
        images: List<String>
    ): Resource<MainReplay>

     /**
      * reason_key and message are non-null Strings, so a caller with no message must still pass a
      * value.
      */
     suspend fun suspendOrder(
        order_id:String,
        reason_key:String,
        message:String,

    ): Resource<MainReplay>
     suspend fun switchToNow(
        order_id:String,

    ): Resource<MainReplay>

     /**
      * amount_paid is text, not a number, so the caller chooses the decimal format before calling.
      */
     suspend fun paidMoney(
        order_id:String,
        amount_paid:String
    ): Resource<MainReplay>

     suspend fun paymentStatus(
        orderId:String
    ): Resource<PaymentStatusResponse>

    /**
     * Works on an order id alone, whereas makePaymentMethodDefault below needs a
     * MakePaymentMethodDefaultRequest, so the compiler keeps the two from being swapped.
     */
    suspend fun makeOrderDefault(
        order_id: String
    ): Resource<MainReplay>

    /**
     * bid is a String, like amount_paid, so no numeric range is enforced here.
     */
    suspend fun createOffer(
        order_id: String,
        bid: String
    ): Resource<MainReplay>

     suspend fun refuseOrder(
        order_id:String
    ): Resource<MainReplay>

    suspend fun deletePaymentMethod(
        request: DeletePaymentMethodRequest
    ): Resource<DeletePaymentMethodResponse>

    suspend fun makePaymentMethodDefault(
        request: MakePaymentMethodDefaultRequest
    ): Resource<MakePaymentMethodDefaultResponse>

    suspend fun getPaymentBrands(): Resource<PaymentBrandsResponse>
}
