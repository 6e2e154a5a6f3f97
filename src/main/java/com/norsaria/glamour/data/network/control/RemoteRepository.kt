/*
 * Turns each remote endpoint the app uses into a single suspend call that returns a Resource.
 * Every method asks the injected ServiceGenerator for a Retrofit service proxy (IAuthService,
 * IHomeService or IHomeOrders), calls one endpoint, and maps the reply to Success, DataError,
 * ValidationError or Exception. Methods differ in how they read the reply. Some treat only a
 * "fail" message as a validation error. Some require a "success" message and otherwise report a
 * fixed 400. Some accept any 2xx reply. register and homeData delegate error handling to
 * processCall, and doLogin hands back an unexecuted Call. The methods share no state beyond the
 * generator, so they can be called in any order and none depends on another having run first.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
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
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeOrders
import com.norsaria.glamour.data.network.services.IHomeService
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * The only field is the injected serviceGenerator. No reply is cached, so every call below goes to
 * the network again and returns a fresh Resource.
 */
class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator
) : BaseRepository(), IRestApiManager {





    /**
     * Unlike most methods in this class, register has no try block of its own. It relies on
     * processCall for failures, so a cast that fails below leaves this method as a thrown
     * exception rather than as a Resource.
     */
    override  suspend fun register(request: RegisterRequest): Resource<RegisterResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        // processCall yields the ResponseWrapper on success, otherwise an Int error code
        val response = processCall { service.register(request) }
        // The data cast is not checked against the wrapper's content, so a ResponseWrapper whose
        // data is null makes the cast throw. An Int result such as 401 becomes DataError(401).
        return if (response is ResponseWrapper<*>) Resource.Success(response.data as RegisterResponse)
        else Resource.DataError(response as Int)

    }

    /**
     * Returns the Retrofit Call without running it. The caller must execute or enqueue it and read
     * the ResponseWrapper itself, so none of the Resource mapping in this class applies. The proxy
     * comes from createAuthService, not from createService(IAuthService::class.java).
     */
    override fun doLogin(request: LoginRequest): Call<ResponseWrapper<LoginResponse>> = serviceGenerator.createAuthService().doLogin(request)

    override suspend fun enterPhone(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {

        // A new proxy is requested from serviceGenerator on every call and is created before the
        // try. A failure while creating it therefore propagates to the caller instead of becoming
        // a Resource.
        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            // Because the call returns a Retrofit Response, a non-2xx status arrives as a value
            // and is handled by the else branch. It is not thrown.
            val response = service.enterPhone(request)

            if (response.isSuccessful){
                // The data is cast straight to EnterPhoneResponse with no message check. An empty
                // body or null data makes the cast throw, and the Throwable catch turns that into
                // Exception("error").
                return Resource.Success(response.body()?.data as EnterPhoneResponse)
            }

            else{
                // DataError carries the raw HTTP status, so callers branch on the number. For
                // example, a 500 reply yields DataError(500).
                return Resource.DataError(response.code())
            }
        } catch (e: HttpException) {
            // Both catch branches return the same value and discard the exception, so the caller
            // cannot tell which kind of failure happened.
            return Resource.Exception("error")
        } catch (e: Throwable) {
            return Resource.Exception("error")
        }
    }

    /**
     * Takes the same request type and uses the same mapping as enterPhone, but calls reSendCode.
     * Callers can therefore handle the two results with the same code.
     */
    override suspend fun resendCode(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.reSendCode(request)

            if (response.isSuccessful){
                // As in enterPhone, a 2xx reply counts as success whatever its message field says,
                // provided data casts to EnterPhoneResponse.
                return Resource.Success(response.body()?.data as EnterPhoneResponse)
            }

            else{
                return Resource.DataError(response.code())
            }
        } catch (e: HttpException) {
            return Resource.Exception("error")
        } catch (e: Throwable) {
            return Resource.Exception("error")
        }
    }

    /**
     * Adds a message check on top of the enterPhone pattern, so a 2xx reply can still come back as
     * a ValidationError.
     */
    override suspend fun verifyCode(request: VerifyCodeRequest): Resource<VerifyCodeResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.verifyCode(request)

            if (response.isSuccessful){

                // Only the exact string "fail" selects ValidationError. Any other message,
                // including a null message from an empty body, falls through to the Success branch
                // and its cast.
                return if (response.body()?.message=="fail"){
                    // The errors field is passed on unchanged, in whatever shape ResponseWrapper
                    // declares for it.
                    Resource.ValidationError(response.body()!!.errors)

                } else{
                    // If the reply's message was not "fail" but the reply had no data, this cast
                    // throws. The result is then Exception("error") instead of Success.
                    Resource.Success(response.body()?.data as VerifyCodeResponse)
                }

            }

            else{
                return Resource.DataError(response.code())
            }
        } catch (e: HttpException) {
            return Resource.Exception("error")
        } catch (e: Throwable) {
            return Resource.Exception("error")
        }
    }


    /**
     * Any field may be null and is then left out of the multipart body; the caller builds each
     * field as a multipart RequestBody.
     */
    override suspend fun enterUserInfoFirstStep(userType : RequestBody?,
                                                phone: RequestBody?,
                                                email: RequestBody?,
                                                name: RequestBody?,
                                                device_id: RequestBody?,
                                                image : MultipartBody.Part?): Resource<EnterUserInfoResponse> {

        // Each nullable part is forwarded in this method's own parameter order. Because the call
        // is positional, that order has to match the order IAuthService.enterUserInfoFirstStep
        // declares.
        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.enterUserInfoFirstStep(userType,phone,email,name,device_id,image)

            if (response.isSuccessful){

                // Same three-way mapping as verifyCode. A "fail" message gives ValidationError,
                // any other 2xx reply gives Success through the cast, and a non-2xx status gives
                // DataError with that status.
                return if (response.body()?.message=="fail"){
                    Resource.ValidationError(response.body()!!.errors)

                } else{
                    Resource.Success(response.body()?.data as EnterUserInfoResponse)
                }

            }

            else{
                return Resource.DataError(response.code())
            }
        } catch (e: HttpException) {
            return Resource.Exception("error")
        } catch (e: Throwable) {
            return Resource.Exception("error")
        }
    }


    // Suspending remote calls for user information, services, order status and complaint
    // reasons. Each call maps the HTTP response onto a Resource value and turns failures
    // into an error Resource.

    override suspend fun enterUserInfo(updating: RequestBody?,userType: RequestBody?, phone: RequestBody?, email: RequestBody?,
                                       name: RequestBody?, accountHolderName: RequestBody?, iban: RequestBody?,
                                       accountNumber: RequestBody?, bankId: RequestBody?, nationalityId: RequestBody?,
                                       services: List<String>, image: MultipartBody.Part?,
                                       idImage: MultipartBody.Part?, certificateImage: MultipartBody.Part?,
                                       address: RequestBody?, latitude: RequestBody?,
                                       longitude: RequestBody?
    ): Resource<EnterUserInfoResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        // A single fixed text is used by both catch branches. The thrown exception's own message
        // is never passed on to the caller.
        val error = "error"
        try {
            // Arguments are positional and follow the order declared by
            // IAuthService.enterUserInfo, not this method's parameter order: services, nationalityId
            // and bankId come before accountHolderName. Reordering either list silently sends
            // values under the wrong part names.
            val data = service.enterUserInfo(
                updating,
                userType,
                phone,
                email,
                name,
                services,
                nationalityId,
                bankId,
                accountHolderName,
                iban,
                accountNumber,
                image,
                idImage,
                certificateImage,
                address,
                latitude,
                longitude
            )
            // Example: a 200 reply with message "fail" yields ValidationError(errors). A 200 reply
            // with any other message and non-null data yields Success. A 403 reply yields
            // DataError(403).
            return if (data.isSuccessful) {
                if (data.body()?.message == "fail") {
                    Resource.ValidationError(data.body()!!.errors)
                } else {
                    Resource.Success(data.body()?.data as EnterUserInfoResponse)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }

    /**
     * Takes no argument. The overload below sends a userId instead, and both map results the same
     * way without any message check.
     */
    override suspend fun services(): Resource<ServicesResponse> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        val error = "error"
        try {
            val data = service.services()
            return if (data.isSuccessful) {
                // A 2xx reply with no data makes this cast throw, and the Throwable catch reports
                // it as Exception(error).
                Resource.Success(data.body()?.data as ServicesResponse)
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    /**
     * Overload of services(). Kotlin picks this version whenever a String is passed, as in
     * services("12"), and forwards that string to the service's services(userId).
     */
    override suspend fun services(userId:String): Resource<ServicesResponse> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        val error = "error"
        try {
            val data = service.services(userId)
            return if (data.isSuccessful) {
                Resource.Success(data.body()?.data as ServicesResponse)
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    /**
     * Stricter than the methods above. Success requires the message to equal "success", not merely
     * to differ from "fail".
     */
    override suspend fun hasOrders(): Resource<HasOrders>{
        val service = serviceGenerator.createService(IHomeOrders::class.java)
        val error = "error"
        try {
            val data = service.hasOrders()
            return if (data.isSuccessful) {
                if (data.body()?.message == "success") {
                    Resource.Success(data.body()?.data as HasOrders)
                } else {
                    // The 400 here is a fixed value, not the HTTP status. A 200 reply whose
                    // message is "fail", absent, or anything other than "success" becomes
                    // DataError(400). A caller cannot tell that result from a real 400 reply.
                    Resource.DataError(400)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }
    /**
     * Follows the hasOrders mapping exactly, including the fixed 400 for a 2xx reply that lacks a
     * "success" message.
     */
    override suspend fun getComplaintReasons(): Resource<ComplaintReasonsModel>{
        val service = serviceGenerator.createService(IHomeOrders::class.java)
        val error = "error"
        try {
            val data = service.getComplaintReasons()
            return if (data.isSuccessful) {
                if (data.body()?.message == "success") {
                    Resource.Success(data.body()?.data as ComplaintReasonsModel)
                } else {
                    Resource.DataError(400)
                }
            } else {
                Resource.DataError(data.code())
            }
        }catch (e: HttpException){
            return Resource.Exception(error)
        }
        catch (e: Throwable) {
            return Resource.Exception(error)
        }
    }


    // Calls the home-orders network service and wraps each result in a Resource.

        override suspend fun getTransactions(
            url: String
        ): Resource<TransResult> {
            // Here the service is created inside the try. A failure while building it therefore
            // becomes Exception("error") instead of escaping, as it would in the methods that
            // create the service first.
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                // url is passed through as given. This method adds no paging or query parameters
                // of its own.
                val response = service.getTransactions(url)

                if (response.isSuccessful) {
                    if (response.body()?.message == "success") {
                        Resource.Success(
                            response.body()?.data as TransResult
                        )

                    } else {
                        // A fixed 400 again, for a 2xx reply that lacks the message "success", as
                        // in hasOrders.
                        Resource.DataError(400)
                    }

                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                // This method has one Throwable catch. An HttpException would land here as well
                // and produce the same result.
                Resource.Exception("error")
            }
        }



        /**
         * Takes no argument and follows the getTransactions mapping. A "success" message gives
         * Success, any other message gives DataError(400), and a non-2xx status gives DataError
         * with that code.
         */
        override suspend fun getDetails(): Resource<DetailDomain> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getDetails()

                if (response.isSuccessful) {
                    if (response.body()?.message == "success") {
                        Resource.Success(
                            response.body()?.data as DetailDomain
                        )

                    } else {
                        Resource.DataError(400)
                    }

                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        /**
         * The whole body is cast to DirectionModel, with no data unwrapping and no message check.
         * The reply body itself must therefore be a DirectionModel for the result to be Success.
         */
        override suspend fun getDirectionsModel(url: String): Resource<DirectionModel> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getDirectionsModel(url)

                if (response.isSuccessful) {

                    Resource.Success(
                        response.body() as DirectionModel
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        /**
         * Unwraps data but checks no message. A 2xx reply with a "fail" message and null data ends
         * as Exception("error") through the failed cast, not as ValidationError.
         */
        override suspend fun getSalonOffers(url: String): Resource<SalonOffersResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getSalonOffers(url)

                if (response.isSuccessful) {

                    Resource.Success(
                        response.body()?.data as SalonOffersResult
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }



        /**
         * Same shape as getSalonOffers. Any 2xx reply with data that casts to PreviousOrdersResult
         * counts as Success, whatever its message.
         */
        override suspend fun getOrdersType(url: String): Resource<PreviousOrdersResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getOrdersType(url)

                if (response.isSuccessful) {

                    Resource.Success(
                        response.body()?.data as PreviousOrdersResult
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        /**
         * Uses the "fail" check of verifyCode rather than the "success" check of the methods just
         * above. A 2xx reply with any other message, or none, therefore reaches the Success cast.
         */
        override suspend fun toggleOnline(): Resource<ToggelResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.toggleOnline()

                if (response.isSuccessful) {
                    if (response.body()?.message == "fail") {
                        Resource.ValidationError(
                            response.body()!!.errors
                        )
                    } else {
                    Resource.Success(
                        response.body()?.data as ToggelResult
                    )
                }
                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }




    // Suspending remote calls that act on a single order. Each call maps the
    // HTTP response to a Resource value.
    override suspend fun createOffer(
            order_id: String
            , bid: String
    ): Resource<MainReplay> {
        // A new IHomeOrders proxy is created for each call, outside the try. A failure while
        // creating it propagates to the caller instead of becoming a Resource.
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            // order_id and bid are sent as strings. This method does no parsing or validation of
            // the amount.
            val response = orders.createOffer(order_id, bid)
            return if (response.isSuccessful) {
                val body = response.body()
                // The next line can read body.errors without !! because the equality between
                // body?.message and a non-null string can only hold when body itself is non-null.
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    // Reached for any 2xx reply whose message is not "fail". Null data makes this
                    // cast throw, and the catch then returns an Exception whose message is
                    // "error".
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errorMessage = "error")
        }
    }


    /**
     * Same mapping as createOffer, but only order_id is sent. refuseOrder, cancelOffer,
     * makeOrderDefault, sendNotificationArrive and switchToNow all repeat this body with a
     * different service call.
     */
    override suspend fun refuseOrder(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.refuseOrder(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errorMessage = "error")
        }
    }


    /**
     * These order actions share no helper. Changing how one of them maps its reply means editing
     * each copy separately.
     */
    override suspend fun cancelOffer(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.cancelOffer(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errorMessage = "error")
        }
    }


    /**
     * Sends only order_id. A 2xx reply without a "fail" message is Success as long as data casts
     * to MainReplay.
     */
    override suspend fun makeOrderDefault(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.makeOrderDefault(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errorMessage = "error")
        }
    }


    /**
     * Posts only order_id. A "fail" reply yields ValidationError with the server's errors, and any
     * other 2xx reply yields Success through the cast.
     */
    override suspend fun sendNotificationArrive(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.sendNotificationArrive(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())

        } catch (e: Throwable) {
            return Resource.Exception(errorMessage = "error")
        }
    }

    override suspend fun switchToNow(order_id: String): Resource<MainReplay> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        try {
            val response = orders.switchToNow(order_id)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.message == "fail")
                    Resource.ValidationError(errorMessage = body.errors)
                else {
                    val msg = body?.data as MainReplay
                    Resource.Success(msg)
                }
            } else
                Resource.DataError(errorCode = response.code())
        } catch (e: Throwable) {
            // As elsewhere in this group, the exception is dropped and only the fixed "error" text
            // reaches the caller.
            return Resource.Exception(errorMessage = "error")
        }
    }



    /**
     * Sends locale unchanged, without checking its format or value.
     */
    override suspend fun updateLanguage(locale: String): Resource<MainReplay> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        // Unlike createOffer, the whole if-expression is the value of the try. Each branch is
        // therefore returned without a return keyword.
        return try {
            val response = iHomeOrders.updateLanguage(locale)
            if (response.isSuccessful) {
                // A successful HTTP response may still carry validation errors
                if (response.body()?.message == "fail") {
                    // Reached only when message was "fail", so the body is non-null and the
                    // assertion holds.
                    val errors = response.body()!!.errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    response.body()?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * Same mapping as updateLanguage, except that Success carries EndOrderResult instead of
     * MainReplay.
     */
    override suspend fun endOrder(order_id: String): Resource<EndOrderResult> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.endOrder(order_id)
            if (response.isSuccessful) {
                if (response.body()?.message == "fail") {
                    val errors = response.body()!!.errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    response.body()?.data as EndOrderResult
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * order_id, reason_key and message are forwarded in that order. Because the call is
     * positional, the order has to match IHomeOrders.suspendOrder.
     */
    override suspend fun suspendOrder(
        order_id: String,
        reason_key: String,
        message: String,
    ): Resource<MainReplay> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.suspendOrder(order_id, reason_key, message)
            if (response.isSuccessful) {
                if (response.body()?.message == "fail") {
                    val errors = response.body()!!.errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    response.body()?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * amount_paid is a String and is sent as typed, with no numeric conversion or rounding. For
     * example, "12.50" goes out as "12.50".
     */
    override suspend fun paidMoney(
        order_id: String,
        amount_paid: String,
    ): Resource<MainReplay> {

        val iHomeOrders: IHomeOrders =
            serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            val response = iHomeOrders.paidMoney(order_id, amount_paid)
            if (response.isSuccessful) {
                if (response.body()?.message == "fail") {
                    val errors = response.body()!!.errors
                    Resource.ValidationError(errors)
                } else Resource.Success(
                    response.body()?.data as MainReplay
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * No message check. Any 2xx reply whose data casts to PaymentMethodsResponse becomes Success.
     */
    override suspend fun paymentMethods(): Resource<PaymentMethodsResponse> {

        val iHomeService: IHomeService =
            serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = iHomeService.paymentMethods()
            if (response.isSuccessful) {
                Resource.Success(
                    response.body()?.data as PaymentMethodsResponse
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * Returns the same EnterUserInfoResponse type as enterUserInfo and getMyUserDetails, looked up
     * here by user_id through IHomeService.
     */
    override suspend fun salonDetails(user_id: String): Resource<EnterUserInfoResponse> {

        val iHomeService: IHomeService =
            serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = iHomeService.salonDetails(user_id)
            if (response.isSuccessful) {
                Resource.Success(
                    response.body()?.data as EnterUserInfoResponse
                )
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }


    // Remote calls for creating and selecting orders, fetching order offers, banks,
    // countries and logout. Each call wraps the service response as a Resource.

    override suspend fun createOrder(request: NewOrderModel): Resource<CreateOrderResponse> {
        // Created outside the try, as in enterPhone, so only the request and the mapping are
        // guarded.
        val service = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = service.createOrder(request)
            if (response.isSuccessful) {
                // With a "fail" message, the errors go to ValidationError. Otherwise data is taken
                // with !!, so null data throws NullPointerException, which is caught below as
                // Exception("error").
                if (response.body()?.message == "fail") {
                    Resource.ValidationError(response.body()!!.errors)
                } else
                    Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            // Both catches give the same errorMessage. Callers cannot tell an HttpException from
            // any other failure.
            Resource.Exception(
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }

    /**
     * Mirrors createOrder. The Success type comes from the service's declared response type, not
     * from an explicit cast.
     */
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
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }

    /**
     * No message check. A 2xx reply with data yields Success of the nested OffersResult.Data type.
     */
    override suspend fun orderOffers(orderId: String): Resource<OffersResult.Data> {
        val service = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = service.orderOffers(orderId)

            if (response.isSuccessful) {
                // data!! takes the place of a cast here. Null data throws NullPointerException,
                // and the catch turns it into Exception.
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }

    /**
     * banks and countries both take no argument, go through IAuthService, and share this two-way
     * mapping.
     */
    override suspend fun banks(): Resource<BanksResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.banks()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }

    /**
     * As in banks, a 2xx reply without data throws at !! and ends as Exception(errorMessage =
     * "error").
     */
    override suspend fun countries(): Resource<CountriesResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.countries()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }

    /**
     * Reports only the server's reply. No local session or token state is cleared in this method.
     */
    override suspend fun logout(): Resource<LogoutResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = service.logout()
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else Resource.DataError(response.code())

        } catch (e: HttpException) {
            Resource.Exception(
                errorMessage = "error"
            )
        } catch (t: Throwable) {
            Resource.Exception(
                errorMessage = "error"
            )
        }
    }


    /**
     * Network repository that implements IRestApiManager. Each call creates its service
     * through the service generator and wraps the outcome in a Resource.
     */
	override suspend fun removeAccount(): Resource<LogoutResponse> {
		// Here the status check and the message check are joined in one condition, so both kinds
		// of failure reach the same DataError branch.
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.removeAccount()
			// A non-2xx status or a "fail" message counts as an error here
			return if (result.isSuccessful && result.body()?.message != "fail") {
				Resource.Success(result.body()?.data as LogoutResponse)
			} else {
				// Example: a 200 reply with message "fail" gives DataError(200), which carries a
				// success status. A 500 reply gives DataError(500).
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	/**
	 * No message check. A 2xx reply is Success as long as data casts to EnterUserInfoResponse.
	 */
	override suspend fun getMyUserDetails(): Resource<EnterUserInfoResponse> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.getMyUserDetails()
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as EnterUserInfoResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	/**
	 * The request is sent exactly as the caller built it. This method neither reads nor stores the
	 * token.
	 */
	override suspend fun storeFcmToken(request: SaveFcmTokenRequest): Resource<LogoutResponse> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.storeFcmToken(request)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as LogoutResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	/**
	 * photos go out as one multipart list in a single request. An empty list is still sent.
	 */
	override suspend fun uploadPhotos(photos: List<MultipartBody.Part>): Resource<MainReplay> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.uploadPhotos(photos)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as MainReplay)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}
	/**
	 * images is passed straight to removePhotos. The caller decides what each string identifies.
	 */
	override suspend fun removePhotos(images: List<String>): Resource<MainReplay> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.removePhotos(images)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as MainReplay)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

    /**
     * Plain two-way mapping without a message check. A "fail" reply with data that casts to
     * StartServingResponse still counts as Success.
     */
    override suspend fun startServing(request: StartServingRequest): Resource<StartServingResponse> {
		val iHomeService = serviceGenerator.createService(IHomeService::class.java)

		try {
            val result = iHomeService.startServing(request)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as StartServingResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}


    // Every request maps a successful reply to Success, an unsuccessful one to DataError
    // with the HTTP code, and any failure (including a missing body) to Exception("error").



 override suspend fun rateOrder(request: RatingRequest): Resource<MainReplay> {
     // serviceCreation is the proxy returned by createService, built before the try as in most
     // methods here.
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.rateOrder(request)
         // No message check. A 2xx reply whose data casts to MainReplay is Success.
         if (response.isSuccessful) {
            val data = response.body()?.data
            Resource.Success(data = data as MainReplay)
         } else {
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         // A single Throwable catch. Thrown exceptions and failed casts both end here with the
         // same text.
         Resource.Exception("error")
     }
 }

 /**
  * url is forwarded whole, as in getOrdersType. This method goes through IHomeService, though, and
  * unwraps PreviousOrdersResponse where getOrdersType unwraps PreviousOrdersResult.
  */
 override suspend fun getOrders(url: String): Resource<PreviousOrdersResponse> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.getOrders(url)
         if (response.isSuccessful) {
             val data = response.body()?.data
             Resource.Success(data = data as PreviousOrdersResponse)
         } else {
             Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 /**
  * Takes no argument. A 2xx reply whose data casts to RatingOptionResponse becomes Success.
  */
 override suspend fun getRatingOptions(): Resource<RatingOptionResponse> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.getRatingOptions()
         if (response.isSuccessful) {
             val data = response.body()?.data
             Resource.Success(data = data as RatingOptionResponse)
         } else {
             Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 /**
  * Sends the caller's RepeatPaymentRequest unchanged. Only the HTTP status and the cast decide the
  * result.
  */
 override suspend fun repeatPayment(request: RepeatPaymentRequest): Resource<MainReplay> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.repeatPayment(request)
         if (response.isSuccessful) {
            val data = response.body()?.data
            Resource.Success(data = data as MainReplay)
         } else {
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

 /**
  * Same mapping as repeatPayment, with a DeclineOrderRequest as the body.
  */
 override suspend fun declineOrder(request: DeclineOrderRequest): Resource<MainReplay> {
     val serviceCreation = serviceGenerator.createService(IHomeService::class.java)
     return try {
         val response = serviceCreation.declineOrder(request)
         if (response.isSuccessful) {
            val data = response.body()?.data
            Resource.Success(data = data as MainReplay)
         } else {
            Resource.DataError(errorCode = response.code())
         }
     } catch (e: Throwable) {
         Resource.Exception("error")
     }
 }

    /**
     * Goes through IAuthService rather than IHomeService like the methods just above, but uses the
     * same two-way mapping.
     */
    override suspend fun getNotifications(url: String): Resource<NotificationsResponse> {
        val serviceCreation = serviceGenerator.createService(IAuthService::class.java)
        return try {
            val response = serviceCreation.getNotifications(url)
            if (response.isSuccessful) {
                val data = response.body()?.data
                Resource.Success(data = data as NotificationsResponse)
            } else {
                Resource.DataError(errorCode = response.code())
            }
        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * Every call maps its outcome to one of three Resource cases: Success with the unwrapped data
     * field, DataError with the HTTP status of a non-2xx reply, or Exception for anything thrown.
     */


    override suspend fun contactUs(request: ContactUsRequest): Resource<MainReplay> {
        // The request is sent unchanged. A 2xx reply is Success only if data casts to MainReplay,
        // and otherwise the catch yields Exception("error").
        val homeService = serviceGenerator.createService(IHomeService::class.java)
        return try {
            val response = homeService.contactUs(request)
            if (response.isSuccessful) {
                Resource.Success(data = response.body()?.data as MainReplay)
            } else Resource.DataError(response.code())
        } catch (ex: HttpException) {
            Resource.Exception("error")
        } catch (ex: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * SuggestServiceRequest is sent unchanged, and the reply's data must cast to
     * SuggestServiceResponse.
     */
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

    /**
     * A single request toggles one entry. This class holds no favourite state, so the current list
     * comes only from favList.
     */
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

    /**
     * Takes no argument. A 2xx reply is Success only if data casts to FavListResponse.
     */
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

    /**
     * The service method called here is paymentBrands, which differs from this method's name.
     */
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

    /**
     * Sends the checkout request unchanged and returns the server's PrepareCheckoutResponse. No
     * checkout state is kept here.
     */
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

    // Remote calls for payment status, saved payment methods, debt, login and
    // home data. Each call builds its service, performs the request and maps the
    // response to a Resource.

    override suspend fun paymentStatus(
        orderId: String,
    ): Resource<PaymentStatusResponse> {
        val orders = serviceGenerator.createService(IHomeOrders::class.java)
        return try {
            // The explicit type shows that the service wraps the payload in a ResponseWrapper, so
            // .data below is the payload itself.
            val response: Response<ResponseWrapper<PaymentStatusResponse>> =
                orders.paymentStatus(orderId)

            if (response.isSuccessful) {
                // data!! turns a missing payload into NullPointerException, which the catch maps
                // to Exception("error").
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            Resource.Exception("error")
        }
    }

    /**
     * Same two-way mapping as paymentStatus, with a DeletePaymentMethodRequest as the body.
     */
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

    /**
     * Same two-way mapping as paymentStatus. No message check, so a 2xx "fail" reply with data is
     * still Success.
     */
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

    /**
     * Takes no argument. A 2xx reply with non-null data is Success, a non-2xx status is DataError,
     * and anything thrown is Exception("error").
     */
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
     * A network failure during the request becomes Resource.Exception("error"); the later catch
     * only sees a missing body or data and reports it with the HTTP status message.
     */
    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        val authService = serviceGenerator.createService(IAuthService::class.java)
        val response: Response<ResponseWrapper<LoginResponse>> =
            try {
                // The return inside the catch leaves login entirely, so response below is always a
                // completed Response.
                authService.login(request = request)
            } catch (e: Throwable) {
                return Resource.Exception("error")
            }
        // Only the mapping is guarded here, and the try exists for the data!! below.
        return try {
            if (response.isSuccessful) {
                Resource.Success(response.body()?.data!!)
            } else {
                Resource.DataError(errorCode = response.code())
            }

        } catch (e: Throwable) {
            // Example: a 200 reply with empty data throws at data!! and yields Exception carrying
            // the reason phrase, such as "OK" under HTTP/1.1, instead of "error".
            Resource.Exception(response.message())
        }
    }


    /**
     * Like register, there is no try here. A processCall result that is neither a ResponseWrapper
     * nor an Int makes the Int cast throw out of this method.
     */
    override suspend fun homeData(request: HomeRequest): Resource<HomeResponse> {
        val authService = serviceGenerator.createService(IHomeService::class.java)

        // authService holds an IHomeService proxy, not an IAuthService one.
        val res = processCall { authService.homeData() }

        return when (res) {
            is ResponseWrapper<*> -> {
                // A wrapper whose data is null makes this cast throw rather than return a
                // Resource.
                Resource.Success(res.data as HomeResponse)
            }

            else -> {
                // The Int from processCall becomes the errorCode as is, so 500 gives
                // DataError(errorCode = 500).
                Resource.DataError(errorCode = res as Int)
            }
        }

    }


}
