package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneResponse
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.LoginRequest
import com.norsaria.glamour.data.network.pojo.auth.LoginResponse
import com.norsaria.glamour.data.network.pojo.auth.RegisterRequest
import com.norsaria.glamour.data.network.pojo.auth.RegisterResponse
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeRequest
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeResponse
import com.norsaria.glamour.data.network.services.IAuthService
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.HttpException

class RemoteRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator
) : BaseRepository(), IRestApiManager {





    /**
     * Unlike the methods below there is no try block, so anything processCall or the casts throw
     * reaches the caller instead of becoming Resource.Exception.
     */
    override  suspend fun register(request: RegisterRequest): Resource<RegisterResponse> {
        val service = serviceGenerator.createService(IAuthService::class.java)
        // processCall yields the ResponseWrapper on success, otherwise an Int error code
        val response = processCall { service.register(request) }
        return if (response is ResponseWrapper<*>) Resource.Success(response.data as RegisterResponse)
        else Resource.DataError(response as Int)

    }

    /**
     * Returns the Call unexecuted and unwrapped, so the caller must execute or enqueue it and
     * handle errors itself.
     */
    override fun doLogin(request: LoginRequest): Call<ResponseWrapper<LoginResponse>> = serviceGenerator.createAuthService().doLogin(request)

    override suspend fun enterPhone(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.enterPhone(request)

            if (response.isSuccessful){
                // A missing body or data makes this cast throw, and the Throwable branch below
                // turns that into Resource.Exception.
                return Resource.Success(response.body()?.data as EnterPhoneResponse)
            }

            else{
                // Any non-2xx response is reported by its HTTP status code alone; the error body
                // is not read.
                return Resource.DataError(response.code())
            }
        } catch (e: HttpException) {
            return Resource.Exception("error")
        } catch (e: Throwable) {
            return Resource.Exception("error")
        }
    }

    /**
     * Mirrors enterPhone: same request and response types, differing only in the endpoint called.
     */
    override suspend fun resendCode(request: EnterPhoneRequest): Resource<EnterPhoneResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.reSendCode(request)

            if (response.isSuccessful){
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

    override suspend fun verifyCode(request: VerifyCodeRequest): Resource<VerifyCodeResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.verifyCode(request)

            if (response.isSuccessful){

                // A 2xx response can still report failure through message "fail", so it is checked
                // before treating the data as success.
                return if (response.body()?.message=="fail"){
                    // The comparison above only matches when the body is non-null, so this
                    // assertion cannot throw.
                    Resource.ValidationError(response.body()!!.errors)

                } else{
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
     * Only image may be null; the caller builds every field as a multipart RequestBody.
     */
    override suspend fun enterUserInfoFirstStep(userType : RequestBody,
                                                phone: RequestBody,
                                                email: RequestBody,
                                                name: RequestBody,
                                                device_id: RequestBody,
                                                image : MultipartBody.Part?): Resource<EnterUserInfoResponse> {

        val service = serviceGenerator.createService(IAuthService::class.java)

        try {
            val response = service.enterUserInfoFirstStep(userType,phone,email,name,device_id,image)

            if (response.isSuccessful){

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

}
