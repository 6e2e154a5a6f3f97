/*
 * Declares the Retrofit endpoints for phone sign-in, account profile, favorites, gallery photos,
 * notifications and logout. Each suspend method returns the raw Response, so a non-2xx status
 * comes back as a value to inspect rather than a thrown exception. Any body is parsed into
 * ResponseWrapper. Paths are relative to the client's base URL, except where a method takes @Url.
 * Only doLogin is not a suspend call: it returns a Call that the caller must execute or enqueue.
 */
package com.norsaria.glamour.data.network.services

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
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface IAuthService {

    @POST("auth/enter_phone_number")
    suspend fun enterPhone(@Body request: EnterPhoneRequest): Response<ResponseWrapper<EnterPhoneResponse>>

    /**
     * Sends the same EnterPhoneRequest body as enterPhone, but to auth/send_code, and expects the
     * same response type.
     */
    @POST("auth/send_code")
    suspend fun reSendCode(@Body request: EnterPhoneRequest): Response<ResponseWrapper<EnterPhoneResponse>>

    @POST("auth/verify_code")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Response<ResponseWrapper<VerifyCodeResponse>>

    @GET("auth/get_user")
    suspend fun getMyUserDetails(): Response<ResponseWrapper<EnterUserInfoResponse>>

    /**
     * Multipart form in which Retrofit leaves out any part whose argument is null, so callers send
     * only the fields they have. The unnamed image part must carry its own form name in
     * MultipartBody.Part.
     */
    @Multipart
    @POST("auth/enter_user_information")
    suspend fun enterUserInfoFirstStep(
        @Part("user_type") userType : RequestBody?,
        @Part("phone") phone : RequestBody?,
        @Part("email") email : RequestBody?,
        @Part("name") name : RequestBody?,
        @Part("device_id") device_id : RequestBody?,
        @Part image: MultipartBody.Part?
    ): Response<ResponseWrapper<EnterUserInfoResponse>>

    /**
     * Posts to the same endpoint as enterUserInfoFirstStep, adding an updating flag and more
     * fields. services goes in the URL query, not the body, and is repeated once per element:
     * ["a","b"] gives services[]=a&services[]=b, and an empty list adds nothing. Null parts are
     * omitted.
     */
    @Multipart
    @POST("auth/enter_user_information")
    suspend fun enterUserInfo(
        @Part("updating") updating : RequestBody?,
        @Part("user_type") userType : RequestBody?,
        @Part("phone") phone : RequestBody?,
        @Part("email") email : RequestBody?,
        @Part("name") name : RequestBody?,
        @Query("services[]") services: List<String>,
        @Part("nationality") nationality : RequestBody?,
        @Part("bank_name") bank_name : RequestBody?,
        @Part("account_holder_name") account_holder_name : RequestBody?,
        @Part("iban") iban : RequestBody?,
        @Part("account_number") account_number : RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part id: MultipartBody.Part?,
        @Part experienceCertificate: MultipartBody.Part?,
        @Part("address") address : RequestBody?,
        @Part("latitude") latitude : RequestBody?,
        @Part("longitude") longitude : RequestBody?
    ): Response<ResponseWrapper<EnterUserInfoResponse>>

    @GET("countries")
    suspend fun countries(): Response<ResponseWrapper<CountriesResponse>>

    @POST("auth/save_fcm_token")
    suspend fun storeFcmToken(@Body request: SaveFcmTokenRequest): Response<ResponseWrapper<LogoutResponse>>

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ResponseWrapper<LoginResponse>>

    /**
     * Same endpoint and body as login, but returns a Call that can be used outside a coroutine.
     */
    @POST("auth/login")
    fun doLogin(@Body request: LoginRequest): Call<ResponseWrapper<LoginResponse>>

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<ResponseWrapper<RegisterResponse>>

    @GET("auth/banks")
    suspend fun banks() : Response<ResponseWrapper<BanksResponse>>

    /**
     * Each element of photos becomes its own part, so every Part must carry its own form name.
     */
    @Multipart
    @POST("auth/upload_images_to_gallery")
    suspend fun uploadPhotos(@Part photos :List<MultipartBody.Part>) : Response<ResponseWrapper<MainReplay>>

    /**
     * The image list goes in the query string as repeated images[] keys. Retrofit skips null
     * entries, so a list holding only nulls sends the POST with no images key.
     */
    @POST("auth/remove_images_from_gallery")
    suspend fun removePhotos(@Query("images[]") images: List<String?>) : Response<ResponseWrapper<MainReplay>>

    @POST("favorites/toggle_favorite_provider")
    suspend fun toggleFav(@Body request: AddToFavRequest) : Response<ResponseWrapper<MainReplay>>

    @POST("auth/remove_account")
    suspend fun removeAccount() : Response<ResponseWrapper<LogoutResponse>>

    @GET("favorites")
    suspend fun favList() : Response<ResponseWrapper<FavListResponse>>

    /**
     * The caller supplies the whole URL, absolute or relative to the base URL, so any query
     * parameters must already be in it.
     */
    @GET
    suspend fun getNotifications(
        @Url url: String,
    ) : Response<ResponseWrapper<NotificationsResponse>>

    @POST("auth/logout")
    suspend fun logout() : Response<ResponseWrapper<LogoutResponse>>
}
