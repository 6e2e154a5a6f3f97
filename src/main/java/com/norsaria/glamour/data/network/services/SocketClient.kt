/*
 * Keeps one Socket.IO connection in a socket shared by every SocketClient, attaches server event
 * handlers to it, and turns chosen events into broadcasts to EventsBroadcastReceiver. Building a
 * client either reports an already connected socket through result, or attaches handlers and then
 * connects. On a disconnect or reconnect attempt, the handlers are removed, the shared socket is
 * cleared, and a new SocketClient is built with the same callback. provider_notify_user sends the
 * stored user's details when the server announces order or offer changes, and index_listen and
 * index_listen_delete let callers subscribe to position lists and provider removals.
 */
package com.norsaria.glamour.data.network.services

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.MoveResponse
import com.norsaria.glamour.data.network.pojo.order.NodeOrder
import com.norsaria.glamour.data.network.pojo.order.ReceivingNotification
import com.norsaria.glamour.data.network.pojo.order.ReceivingNotificationStr
import com.norsaria.glamour.services.EventsBroadcastReceiver
import com.norsaria.glamour.utils.getUser
import com.orhanobut.hawk.Hawk
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import java.net.InetAddress

/**
 * result can fire more than once for one connection: on EVENT_CONNECT and again on the first
 * store_status, and once more from every client rebuilt after a drop.
 */
class SocketClient(val context: Context, val result: ((Boolean, SocketClient) -> Unit)? = null) {
    companion object {
        /**
         * Shared by all instances: getInstance creates it lazily and disconnect sets it back to
         * null, so the next SocketClient builds a fresh socket.
         */
        var mSocket: Socket? = null
    }

    private var user: User? = null

    init {
        // provider_notify_user replaces this value with getUser() before each send, so this parse
        // only seeds the field.
        user = Gson().fromJson(Hawk.get<String>("USER"), User::class.java)
        getInstance()?.run {
            // No handlers are attached on this path, so an already connected socket keeps whatever
            // handlers an earlier instance registered.
            if (connected()) {
                result?.invoke(true, this@SocketClient)
            } else {
                on(Socket.EVENT_CONNECT) {
                    Log.i("Hessati: ", "EVENT_CONNECT")
                    result?.invoke(true, this@SocketClient)

                }.once("store_status") {
                    Log.i("Hessati:", "store_status :" + Gson().toJson(it))
                    result?.invoke(true, this@SocketClient)

                }.on("ping1") {
                    Log.i("Hessati result : ", "ping1")
                    mSocket?.emit("pong1")

                }.on(Manager.EVENT_RECONNECT_ATTEMPT) {
                    // Clearing mSocket here makes getInstance in the rebuilt client create a new
                    // socket instead of reusing this one.
                    this@SocketClient.disconnect()
                    Log.i("Hessati result : ", "EVENT_RECONNECT_ATTEMPT")
                    // Drop the old socket and build a fresh client after the network check
                    isInternetAvailable {
                        SocketClient(context, result)

                    }
                }.on(Socket.EVENT_DISCONNECT) {
                    this@SocketClient.disconnect()
                    isInternetAvailable {
                        SocketClient(context, result)
                    }
                    Log.i("Hessati result : ", "EVENT_DISCONNECT" + it[0])

                }.on(Socket.EVENT_CONNECT_ERROR) {
                    Log.e("Hessati error : ", "${Gson().toJson(it)}")
                }.on("order_finished")
                {
                    // order_finished, provider_approved and offer_approved all lead to the same
                    // user-info reply.
                    provider_notify_user()
                }.on("provider_approved")
                {
                    provider_notify_user()
                }
                .on("no_service_providers_available") {
                    // An event with no payload is ignored.
                    if (it.size > 0) {
                        val data = it[0].toString()
                        val tripModel: NodeOrder? = Gson().fromJson(data, NodeOrder::class.java)
                        Log.i("Hessati", tripModel?.id.toString())
                        val intent = Intent(context, EventsBroadcastReceiver::class.java)
                        intent.setAction("no_provider_in_your_place")
                        // A missing id is sent as the text "null", because toString is called on
                        // the nullable value.
                        intent.putExtra("data", tripModel?.id.toString())
                        context.sendBroadcast(intent)
                    }
                }.on("offer_approved")
                {
                    provider_notify_user()
                }
                .on("receiving_notification") {
                    if (it.size > 0) {
                        val data = it[0].toString()
                        Log.e("data receiving", data)
                        // The object form is tried first; if Gson throws, for example because
                        // additional_data arrives as a string, the string form is parsed instead.
                        val tripModel: Any? = try {
                            Gson().fromJson(data, ReceivingNotification::class.java)
                        } catch (e: Throwable) {
                            Gson().fromJson(data, ReceivingNotificationStr::class.java)
                        }
                        // Any notification_type other than SERVICE_PROVIDED only asks the screen
                        // to refresh, with empty data.
                        if (tripModel is ReceivingNotification) {
                            if (tripModel.notification_type == "SERVICE_PROVIDED")
                            {
                                Log.e("data receiving",  tripModel.additional_data?.orderId.toString())
                                val intent = Intent(context, EventsBroadcastReceiver::class.java)
                                intent.setAction("serivce_finished")
                                intent.putExtra("data", tripModel.additional_data?.orderId.toString())
                                context.sendBroadcast(intent)
                            } else {
                                val intent = Intent(context, EventsBroadcastReceiver::class.java)

                                intent.setAction("update_screen")
                                intent.putExtra("data",  "")
                                context.sendBroadcast(intent)
                            }
                        }else if (tripModel is ReceivingNotificationStr) {
                            if (tripModel.notification_type == "SERVICE_PROVIDED") {
                            val intent = Intent(context, EventsBroadcastReceiver::class.java)
                            intent.setAction("serivce_finished")
                            // Strips the wrapper text so that, for example, {"order_id":42}
                            // becomes 42.
                            intent.putExtra("data", tripModel.additional_data?.replace("{\"order_id\":","")?.replace("}","").toString() )
                            context.sendBroadcast(intent)
                        } else {
                            val intent = Intent(context, EventsBroadcastReceiver::class.java)

                            intent.setAction("update_screen")
                            intent.putExtra("data",  "")
                            context.sendBroadcast(intent)
                        }
                    }
                    }

                }

                // Handlers are registered before connecting, so the EVENT_CONNECT and store_status
                // handlers are already in place when those events arrive.
                connect()
            }
        }
    }

    /**
     * The disconnect handler is removed before the socket is disconnected, so this call does not
     * start the rebuild path in init.
     */
    fun disconnect() {
        mSocket?.off(Socket.EVENT_CONNECT)
        mSocket?.off("index")
        mSocket?.off("ping1")
        mSocket?.off("order_finished")
        mSocket?.off("receiving_notification")
        mSocket?.off("offer_approved")
        mSocket?.off("no_teachers_available")
        mSocket?.off("provider_approved")
        mSocket?.off(Manager.EVENT_RECONNECT_ATTEMPT)
        mSocket?.off(Socket.EVENT_DISCONNECT)
        mSocket?.off(Socket.EVENT_CONNECT_ERROR)
        mSocket?.disconnect()
        mSocket = null

    }
    /**
     * Removing any earlier listener first means repeated calls replace the handler instead of
     * stacking. The listener lives only on the current socket, and disconnect removes it, so a
     * rebuilt client needs it registered again.
     */
    fun index_listen(notify: ((Array<MoveResponse>) ->Unit)){
        mSocket?.off("index")
        mSocket?.on("index") {
            // The first event argument is parsed as a JSON array of MoveResponse.
            val json =  Gson().fromJson(it[0].toString(),Array<MoveResponse>::class.java)
            Log.i("indexEventTriggered", "index :" + Gson().toJson(it))
            Log.i("indexEventTriggered", "-----------------------------------------------------------------------------")
            notify(json)
        }
    }
    /**
     * Like index_listen, this replaces any earlier listener, and it passes a single parsed
     * MoveResponse to notify.
     */
    fun index_listen_delete(notify: ((MoveResponse) ->Unit)){
        mSocket?.off("service_provider_disconnected")
        mSocket?.on("service_provider_disconnected") {
          val json =  Gson().fromJson(it[0].toString(),MoveResponse::class.java)
          Log.i("Hessati result : ", "service_provider_disconnected :" + Gson().toJson(it))
            notify(json)
        }
    }
    fun provider_notify_user(){
        user=getUser()
        // The payload is sent as one string, not as a JSON object, and every field goes through
        // jsonText.
        mSocket?.emit("send_user_info", "{\"user_id\":${jsonText(user?.userId)},\"user_type\":${jsonText(user?.type)},\"latitude\":${jsonText(user?.latLocation)},\"longitude\":${jsonText(user?.longLocation)},\"token\":${jsonText(user?.token)},\"name\":${jsonText(user?.name)},\"email\":${jsonText(user?.email)},\"phone\":${jsonText(user?.phone)},\"image\":${jsonText(user?.image)}}")

    }
    /**
     * Every value becomes a quoted JSON string: a userId of 7 becomes "7", and null becomes
     * "null".
     */
    private fun jsonText(value: Any?): String = Gson().toJson(value.toString())
    private fun getInstance(): Socket? {
        if (mSocket == null) {

            val options = IO.Options()
            // Timeout is in milliseconds, so a connection attempt gives up after 3 seconds.
            options.timeout = 3000
            mSocket = IO.socket(Urls.host("https://socket.service.example:443"), options)
        }
        return mSocket
    }

    /**
     * Blocks on a DNS lookup. funResult runs whenever the lookup returns without throwing; after a
     * failed lookup it still runs, so the rebuilt socket keeps retrying while offline.
     */
    fun isInternetAvailable(funResult: () -> Unit) {
        try {
            val ipAddr = InetAddress.getByName("google.com")
            if (!ipAddr.equals("")) {
                funResult()
            }
        } catch (e: Exception) {
            funResult()
        }
    }
}
