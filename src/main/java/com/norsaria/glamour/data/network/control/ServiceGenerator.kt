/*
 * Builds one Retrofit instance over an OkHttp client and creates service proxies from it. Each
 * request passes the header interceptor, which adds content type, token and language headers, then
 * peeks at the response for session errors and posts a logout or a blocked-account toast to the
 * current activity. The shared canExit flag limits logouts to one until a normal response re-arms
 * it.
 */
package com.norsaria.glamour.data.network.control

import com.google.gson.Gson
import com.norsaria.glamour.App
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.ILogoutService
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://api-host.example/api/"

@Singleton
class ServiceGenerator @Inject constructor() {

    private val TIMEOUT_CONNECT = 60
    private val TIMEOUT_READ = 60
    private val TIMEOUT_WRITE = 60

    private val CONTENT_TYPE = "Content-Type"
    private val CONTENT_TYPE_VALUE = "application/json"
    private val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()


    /*
    * Adds auth and locale headers and reacts to session errors reported by the server
    * */
    private var headerInterceptor: Interceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder: Request.Builder = request.newBuilder()
                .header(CONTENT_TYPE, CONTENT_TYPE_VALUE)
            // Hawk returns the default when the key is missing, so an empty Authorization header
            // is still sent.
            builder.addHeader("Authorization", Hawk.get("Token", ""))
            builder.addHeader("locale", Hawk.get("Lang", "ar"))
            builder.method(request.method, request.body)
            val response: Response = chain.proceed(builder.build())
            try {
                // peekBody copies up to 1,000,000 bytes without consuming the body, so Retrofit
                // can still read the returned response.
                val string = response.peekBody(1000_000).string()
                // If the body is empty or has no errors object, the null access throws and the
                // catch only prints it, leaving canExit unchanged.
                val responseWrapper = Gson().fromJson(string, ResponseWrapper::class.java)
                if (responseWrapper.errors.global == "token_expired") {
                    // Locks on the interceptor object so parallel responses do not both call
                    // logout.
                    synchronized(this) {
                    if (canExit == true) {
                        // Built without this client, so the logout call skips this interceptor and
                        // cannot re-enter it.
                        val retrofit: Retrofit = Retrofit.Builder().baseUrl(Urls.host(BASE_URL))
                            .addConverterFactory(GsonConverterFactory.create()).build()


                        val service = retrofit.create(ILogoutService::class.java)
                        // Runs synchronously and before the posted runnable clears Hawk, so the
                        // stored token is still read.
                        service.logout(Hawk.get("Lang","ar") , Hawk.get("Token","")).execute()
                        // With no displayed activity nothing is posted, yet canExit still becomes
                        // false.
                        App.currentDisplayedActivity?.runOnUiThread(LogoutOnTokenExpired)
                        canExit = false
                    }
                    }

                } else if (responseWrapper.errors.global == "token_invalid"
                    || responseWrapper.errors.global == "this_account_does_not_exist"
                    || responseWrapper.errors.global == "token_expired"
                ) {
                    if (canExit == true) {
                        App.currentDisplayedActivity?.runOnUiThread(LogoutOnTokenInvalid)
                        canExit = false
                    }
                } else if (responseWrapper.errors.global == "account_is_blocked_by_admin_please_try_again_later") {
                    App.currentDisplayedActivity?.runOnUiThread(AccountBlockedRunnable)
                } else {
                    // Any other parsed body re-arms logout handling.
                    canExit = true
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return response
        }
    }

    /**
     * Shared by all requests of this singleton; true means the next session error may log out.
     */
    private var canExit: Boolean? = true


    init {
        okHttpBuilder.addInterceptor(headerInterceptor)
        okHttpBuilder.addInterceptor(getLogger())
        okHttpBuilder.connectTimeout(
            TIMEOUT_CONNECT.toLong(),
            TimeUnit.SECONDS
        )
        okHttpBuilder.readTimeout(TIMEOUT_READ.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(
            TIMEOUT_WRITE.toLong(),
            TimeUnit.SECONDS
        )
    }

    /**
     * Initializers run in textual order, so the client is built after init has added the
     * interceptors and timeouts.
     */
    private val client = okHttpBuilder.build()


    private val retrofit = Retrofit.Builder()
        .baseUrl(Urls.host(BASE_URL))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    private fun getLogger(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()

    }

    /* Create an instance of the required interface*/
    fun <S> createService(serviceClass: Class<S>): S {

        return retrofit.create(serviceClass)
    }

    fun createAuthService(): IAuthService {
        return retrofit.create(IAuthService::class.java)

    }


}
