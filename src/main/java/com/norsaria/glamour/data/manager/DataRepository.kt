/*
 * Implements DataSource by passing each call straight to RemoteRepository and returning its result
 * unchanged, with no caching, retry, validation or mapping in between. Most methods are suspend
 * functions that return Resource of a response type, so the caller gets success or failure as a
 * value. The exception is doLogin, which returns a Retrofit Call that the caller must run. No
 * state is kept between calls besides the two injected repositories. Any required order of calls,
 * such as entering a phone before verifying a code, is not enforced here.
 */
package com.norsaria.glamour.data.manager

import com.norsaria.glamour.data.local.LocalRepository
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.control.RemoteRepository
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
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Both repositories come from the injector. Code written against DataSource reaches the network
 * through this class, and each override keeps the argument order it receives.
 */
class DataRepository @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository
) : DataSource {

    /**
     * Returns the Resource built by RemoteRepository as is, so a failed request comes back in
     * whatever form that class reports it.
     */
    override suspend fun register(request: RegisterRequest): Resource<RegisterResponse> {
        return remoteRepository.register(request)
    }

    /**
     * This is the suspending form of login. It completes with a Resource, unlike doLogin below.
     */
    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        return remoteRepository.login(request)
    }

    override suspend fun homeData(request: HomeRequest): Resource<HomeResponse> {
        return remoteRepository.homeData(request)
    }

    /**
     * Nothing is sent when this returns. The caller must call execute() or enqueue() on the Call.
     * A Retrofit Call can run only once, so a retry needs clone().
     */
    override fun doLogin(request: LoginRequest): Call<ResponseWrapper<LoginResponse>> {
        return remoteRepository.doLogin(request)
    }

    /**
     * Shares its request and response types with resendCode, so one EnterPhoneRequest object can
     * feed both calls.
     */
    override suspend fun enterPhone(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {
        return remoteRepository.enterPhone(request)
    }

    override suspend fun verifyCode(request: VerifyCodeRequest): Resource<VerifyCodeResponse> {
        return remoteRepository.verifyCode(request)
    }

    /**
     * Goes to a separate remote method from enterPhone even though the types are the same. The
     * choice between the two is made only by which method the caller invokes.
     */
    override suspend fun resendCode(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {
        return remoteRepository.resendCode(request)
    }

    /**
     * Returns the same LogoutResponse type as removeAccount and storeFcmToken, so the type alone
     * does not say which call produced a result.
     */
    override suspend fun logout(): Resource<LogoutResponse> {
        return remoteRepository.logout()
    }

    override suspend fun removeAccount(): Resource<LogoutResponse> {
        return remoteRepository.removeAccount()
    }

    override suspend fun getMyUserDetails(): Resource<EnterUserInfoResponse> {
        return remoteRepository.getMyUserDetails()
    }

    /**
     * The multipart parts are built by the caller and forwarded as one list. An empty list is
     * passed on, not skipped.
     */
    override suspend fun uploadPhotos(photos: List<MultipartBody.Part>): Resource<MainReplay> {
        return remoteRepository.uploadPhotos(photos)
    }

    /**
     * Images are named by strings here, not by parts, and the list is forwarded without checks for
     * duplicates or emptiness.
     */
    override suspend fun removePhotos(images: List<String>): Resource<MainReplay> {
        return remoteRepository.removePhotos(images)
    }

    override suspend fun toggleFav(request: AddToFavRequest): Resource<MainReplay> {
        return remoteRepository.toggleFav(request)
    }

    override suspend fun favList(): Resource<FavListResponse> {
        return remoteRepository.favList()
    }

    /**
     * The response is typed as LogoutResponse even though the request is a SaveFcmTokenRequest.
     */
    override suspend fun storeFcmToken(request: SaveFcmTokenRequest): Resource<LogoutResponse> {
        return remoteRepository.storeFcmToken(request)
    }

    /**
     * The six arguments are forwarded by position. The first five are all nullable RequestBody, so
     * swapping two of them, for example email and name, still compiles and sends the values under
     * the wrong fields.
     */
    override suspend fun enterUserInfoFirstStep(
        userType: RequestBody?,
        phone: RequestBody?,
        email: RequestBody?,
        name: RequestBody?,
        device_id: RequestBody?,
        image: MultipartBody.Part?
    ): Resource<EnterUserInfoResponse> {
        return remoteRepository.enterUserInfoFirstStep(userType , phone , email ,name ,  device_id,image )
    }

    /**
     * Of all the arguments, only services is a non-null plain list of strings. An empty list is
     * forwarded as it is, and the other arguments follow the rule in the comment inside.
     */
    override suspend fun enterUserInfo(
        updating: RequestBody?,
        userType: RequestBody?,
        phone: RequestBody?,
        email: RequestBody?,
        name: RequestBody?,
        accountHolderName: RequestBody?,
        iban: RequestBody?,
        accountNumber: RequestBody?,
        bankId: RequestBody?,
        nationalityId: RequestBody?,
        services: List<String>,
        image: MultipartBody.Part?,
        idImage: MultipartBody.Part?,
        certificateImage : MultipartBody.Part?,
        address: RequestBody?,
        latitude: RequestBody?,
        longitude: RequestBody?
    ): Resource<EnterUserInfoResponse> {
        // Order must match remoteRepository.enterUserInfo exactly. Thirteen of these are
        // RequestBody and compile in any order, so a swap would send, say, iban as accountNumber
        // with no error. Any part may be null and is then left out of the request.
        return remoteRepository.enterUserInfo(
            updating,
            userType,
            phone,
            email,
            name,
            accountHolderName,
            iban,
            accountNumber,
            bankId,
            nationalityId,
            services,
            image,
            idImage,
            certificateImage,
            address,
            latitude,
            longitude
        )
    }

    /**
     * This no-argument overload and services(userId) go to different remote methods, and Kotlin
     * picks between them by argument count.
     */
    override suspend fun services(): Resource<ServicesResponse> {
        return remoteRepository.services()
    }

    /**
     * The userId string is forwarded unchecked. An empty string still picks this overload, not the
     * no-argument one.
     */
    override suspend fun services(userId: String): Resource<ServicesResponse> {
        return remoteRepository.services(userId)
    }

    override suspend fun paymentMethods(): Resource<PaymentMethodsResponse> {
        return remoteRepository.paymentMethods()
    }

    /**
     * Returns EnterUserInfoResponse, the same type as getMyUserDetails, so a salon's details and
     * the user's own profile are read through one model.
     */
    override suspend fun salonDetails(user_id: String): Resource<EnterUserInfoResponse> {
        return remoteRepository.salonDetails(user_id)
    }

    override suspend fun countries(): Resource<CountriesResponse> {
        return remoteRepository.countries()
    }

    override suspend fun hasOrders(): Resource<HasOrders> {
        return remoteRepository.hasOrders()
    }

    override suspend fun banks(): Resource<BanksResponse> {
        return remoteRepository.banks()
    }

    override suspend fun createOrder(request: NewOrderModel): Resource<CreateOrderResponse> {
        return remoteRepository.createOrder(request)
    }

    /**
     * The caller builds the full URL, including any query, and it is forwarded unchanged.
     * getSalonOffers, getNotifications, getOrders, getOrdersType and getTransactions take their
     * URL the same way.
     */
    override suspend fun getDirectionsModel(
        url: String
    ): Resource<DirectionModel> {
        return remoteRepository.getDirectionsModel(url)
    }

    override suspend fun getSalonOffers(
        url: String
    ): Resource<SalonOffersResult> {
        return remoteRepository.getSalonOffers(url)
    }

    override suspend fun selectOffer(
        request: SelectOfferRequest
    ): Resource<SelectOfferResponse> {
        return remoteRepository.selectOffer(request)
    }

    /**
     * The result is the nested OffersResult.Data type, not the outer OffersResult.
     */
    override suspend fun orderOffers(
       orderId : String
    ): Resource<OffersResult.Data> {
        return remoteRepository.orderOffers(orderId)
    }

    /**
     * Takes no argument, so which state is set is left to the server's answer in ToggelResult.
     */
    override suspend fun toggleOnline(): Resource<ToggelResult> {
        return remoteRepository.toggleOnline()
    }

    /**
     * The bid is a String and is not parsed here, so any number formatting or range check must
     * happen before this call.
     */
    override suspend fun createOffer(order_id: String, bid: String): Resource<MainReplay> {
        return remoteRepository.createOffer(order_id, bid)
    }

    /**
     * Takes only an order id, while declineOrder below takes a DeclineOrderRequest. The two go to
     * different remote methods.
     */
    override suspend fun refuseOrder(order_id: String): Resource<MainReplay> {
        return remoteRepository.refuseOrder(order_id)
    }

    override suspend fun cancelOffer(order_id: String): Resource<MainReplay> {
        return remoteRepository.cancelOffer(order_id)
    }

    override suspend fun makeOrderDefault(order_id: String): Resource<MainReplay> {
        return remoteRepository.makeOrderDefault(order_id)
    }

    override suspend fun getComplaintReasons(): Resource<ComplaintReasonsModel> {
        return remoteRepository.getComplaintReasons()
    }

    /**
     * All three arguments are Strings passed by position, so swapping reason_key and message would
     * compile and send each under the other's field.
     */
    override suspend fun suspendOrder(
        order_id: String, reason_key: String, message: String
    ): Resource<MainReplay> {
        return remoteRepository.suspendOrder(order_id, reason_key, message)
    }

    override suspend fun sendNotificationArrive(order_id: String): Resource<MainReplay> {
        return remoteRepository.sendNotificationArrive(order_id)
    }

    override suspend fun endOrder(order_id: String): Resource<EndOrderResult> {
        return remoteRepository.endOrder(order_id)
    }

    /**
     * The amount is a String forwarded without parsing. A value such as "12.50" reaches the server
     * exactly as the caller formatted it.
     */
    override suspend fun paidMoney(order_id: String, amount_paid: String): Resource<MainReplay> {
        return remoteRepository.paidMoney(order_id, amount_paid)
    }

    /**
     * Takes no id, so which details are returned depends only on the remote side.
     */
    override suspend fun getDetails(): Resource<DetailDomain> {
        return remoteRepository.getDetails()
    }

    override suspend fun switchToNow(order_id: String): Resource<MainReplay> {
        return remoteRepository.switchToNow(order_id)
    }

    /**
     * The URL comes from the caller, so the caller must build any page or filter into it before
     * each call.
     */
    override suspend fun getNotifications(url: String): Resource<NotificationsResponse> {
        return remoteRepository.getNotifications(url)
    }

    override suspend fun startServing(request: StartServingRequest): Resource<StartServingResponse> {
        return remoteRepository.startServing(request)
    }

    /**
     * Returns PreviousOrdersResponse, while getOrdersType returns PreviousOrdersResult. Callers
     * must use the method whose type they expect.
     */
    override suspend fun getOrders(url: String): Resource<PreviousOrdersResponse> {
        return remoteRepository.getOrders(url)
    }

    override suspend fun getRatingOptions(): Resource<RatingOptionResponse> {
        return remoteRepository.getRatingOptions()
    }

    override suspend fun rateOrder(request: RatingRequest): Resource<MainReplay> {
        return remoteRepository.rateOrder(request)
    }

    override suspend fun repeatPayment(request: RepeatPaymentRequest): Resource<MainReplay> {
        return remoteRepository.repeatPayment(request)
    }

    /**
     * Same URL-passing pattern as getOrders, but the result is a different model.
     */
    override suspend fun getOrdersType(url: String): Resource<PreviousOrdersResult> {
        return remoteRepository.getOrdersType(url)
    }

    /**
     * The locale string is forwarded as given, with no check on its format.
     */
    override suspend fun updateLanguage(locale: String): Resource<MainReplay> {
        return remoteRepository.updateLanguage(locale)
    }

    override suspend fun contactUs(request: ContactUsRequest): Resource<MainReplay> {
        return remoteRepository.contactUs(request)
    }

    override suspend fun suggestService(request: SuggestServiceRequest): Resource<SuggestServiceResponse> {
        return remoteRepository.suggestService(request)
    }

    /**
     * The transaction URL, including any paging, is built by the caller and sent unchanged.
     */
    override suspend fun getTransactions(url: String): Resource<TransResult> {
        return remoteRepository.getTransactions(url)
    }

    override suspend fun getPaymentBrands(): Resource<PaymentBrandsResponse> {
        return remoteRepository.getPaymentBrands()
    }

    /**
     * Each payment call here, prepareCheckout and paymentStatus, is an independent request. Any
     * sequencing between them is left to the caller.
     */
    override suspend fun prepareCheckout(request: PrepareCheckoutRequest): Resource<PrepareCheckoutResponse> {
        return remoteRepository.prepareCheckout(request)
    }

    /**
     * Takes a bare orderId string, unlike the request objects that the other payment calls use.
     */
    override suspend fun paymentStatus(orderId: String): Resource<PaymentStatusResponse> {
        return remoteRepository.paymentStatus(orderId)
    }

    /**
     * The delete and make-default calls each return their own response type instead of MainReplay.
     */
    override suspend fun deletePaymentMethod(request: DeletePaymentMethodRequest): Resource<DeletePaymentMethodResponse> {
        return remoteRepository.deletePaymentMethod(request)
    }

    override suspend fun makePaymentMethodDefault(request: MakePaymentMethodDefaultRequest): Resource<MakePaymentMethodDefaultResponse> {
        return remoteRepository.makePaymentMethodDefault(request)
    }

    /**
     * Takes no argument and forwards the remote result unchanged.
     */
    override suspend fun getDebt(): Resource<GetDebtResponse> {
        return remoteRepository.getDebt()
    }

    /**
     * Takes a request object and returns MainReplay, like most order actions in this class.
     */
    override suspend fun declineOrder(request: DeclineOrderRequest): Resource<MainReplay> {
        return remoteRepository.declineOrder(request)
    }
}
