/*
 * Builds a Retrofit client for any API interface, using lenient Gson, RxJava2 call adapters and
 * 10-second timeouts, against a base URL chosen through Urls.host.
 */
package co.alvolin.ui

import com.google.gson.GsonBuilder
import com.norsaria.glamour.config.Urls
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BaseApi {
    /**
     * Recomputed on every read, so each create() call sees the current result of Urls.host.
     */
    val url get() = Urls.host("https://api.shop-backend.example/api/")

     /**
      * Each call builds a new Gson, OkHttpClient and Retrofit, so the clients it returns share no
      * connection pool.
      */
     inline fun <reified T>create(): T {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                        .followRedirects(true)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()

        retrofit.responseBodyConverter<Error>(Error::class.java, arrayOf<Annotation>(object : Annotation {}))

        return retrofit.create(T::class.java)
    }
}
