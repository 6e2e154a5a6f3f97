/*
 * Declares a logout call that returns a Call, with locale and Authorization passed per call as
 * headers. Retrofit omits a header whose value is null.
 */
package com.norsaria.glamour.data.network.services

import com.norsaria.glamour.data.network.control.ResponseWrapper
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface ILogoutService {
    @POST("auth/logout")
    fun logout(@Header("locale") locale: String? ,
               @Header("Authorization") token: String? ) : Call<ResponseWrapper<LogoutResponse>>
}
