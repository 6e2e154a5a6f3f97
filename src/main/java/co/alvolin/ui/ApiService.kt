/*
 * Declares a form-encoded POST that sends a chat reminder and yields the parsed MainReplay as an
 * Observable.
 */
package co.alvolin.ui

import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    companion object Factory {
        fun create(): ApiService = BaseApi.create()
    }

    /**
     * Room, order and token that are not passed are read from Hawk at call time, and missing keys
     * send empty strings.
     */
    @FormUrlEncoded
    @POST("orders/send_chat_reminder")
    fun sendNotification(
            @Field("message") message: String,
            @Field("room_id") roomId: String = Hawk.get("RoomId", ""),
            @Field("order_id") orderId: String = Hawk.get("OrderId", ""),
            @Header("Authorization") token: String = Hawk.get("Token", ""),
            @Header("locale") locale: String = "en"
    ): Observable<MainReplay>

}
