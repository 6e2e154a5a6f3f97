/*
 * Keeps a single process-wide Socket.IO client in the companion's mSocket. Through it, a service
 * provider's device reports its profile and location and receives order events. Constructing
 * Socket creates the client on first use and, if it is not yet connected, registers handlers and
 * connects; constructing it while the client is already connected does nothing. Incoming order
 * events become broadcasts to EventsBroadcastReceiver, a notification for new offers and a fresh
 * send_user_info emit. Disconnects, connect errors and reconnect attempts tear the client down,
 * null mSocket and construct a new Socket once a DNS lookup succeeds, so the cycle restarts from
 * the getter.
 */
package com.norsaria.glamour.data.network.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.NodeOrder
import com.norsaria.glamour.data.network.pojo.order.OrderModel2
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.splash.SplashActivity
import com.norsaria.glamour.services.EventsBroadcastReceiver
import com.norsaria.glamour.utils.NorsariaConfigUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.getLatestOrderId
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.putLatestOrderId
import com.orhanobut.hawk.Hawk
import io.socket.client.IO
import java.net.InetAddress

/**
 * Each instance holds only the context used for broadcasts and notifications. The connection lives
 * in the companion, so all instances share, and can tear down, the same client.
 */
class Socket(val context: Context) {
    private val user = Gson().fromJson(Hawk.get<String>("USER"), User::class.java)

    init {
        // Reading instance creates the shared client whenever mSocket is null, so after a teardown
        // nulls it, the next construction starts a fresh client.
        val instance = this.instance
        if (instance != null) {
            Log.i("Hessati result : ", "socket connection state : ${instance.connected()}")
            // Handlers are registered only on a client that is not connected. The off calls first
            // strip listeners for seven of the event names handled below, so a reused, unconnected
            // client does not run those handlers twice.
            if (!instance.connected()) {
                Socket.mSocket?.off("connect")
                Socket.mSocket?.off("disconnect")
                Socket.mSocket?.off("connect_error")
                Socket.mSocket?.off("store_status")
                Socket.mSocket?.off("receiving_offers")
                Socket.mSocket?.off("offer_approved")
                Socket.mSocket?.off("ping1")

                Log.i("Hessati result : ", "socket not connected")
                instance.on("connect") {
                    Log.i("Hessati result : ", "connected")
                    // Every connect, including one after a rebuild, announces the provider's
                    // stored profile and location to the server.
                    this.sendLocation()
                    Log.i("Hessati result : ", "location")
                }.on("store_status") {
                    Log.i("Hessati", "result_store_client_info")
                    Log.i("Hessati", Gson().toJson(it))
                    // The first argument is matched by substring in the order 0, 2, 3, so a
                    // payload such as "20" is treated as 0 and one containing none of these digits
                    // is ignored.
                    if (it.get(0).toString().contains("0"))
                    {
                        Log.i("Hessati result : ", "0")
                        NorsariaConfigUtil.checkSocketMessage(context,0)
                    }
                    else if (it.get(0).toString().contains("2"))
                    {
                        Log.i("Hessati result : ", "2")
                        NorsariaConfigUtil.checkSocketMessage(context,2)
                    }
                    else if (it.get(0).toString().contains("3"))
                    {
                        Log.i("Hessati result : ", "connected")
                        NorsariaConfigUtil.checkSocketMessage(context,3)
                    }
                }.on("ping1") {
                    Log.i("Hessati result : ", "ping1")
                    Socket.mSocket?.emit("pong1")
                }.on("reconnect_attempt") {
                    // Teardown and rebuild: disconnect nulls mSocket, and the new Socket's init
                    // creates, wires and connects a fresh client, but only if the DNS lookup
                    // succeeds. Otherwise no client exists until something constructs Socket
                    // again.
                    this.disconnect()
                    this.isInternetAvailable {
                        Socket(context)
                    }
                    Log.i("Hessati result : ", "EVENT_RECONNECT_ATTEMPT")
                }.on("disconnect") {
                    // Receivers learn about the drop before the client is torn down and rebuilt.
                    var intent = Intent(context, EventsBroadcastReceiver::class.java)
                    intent.setAction("disconnect_socket")
                    context.sendBroadcast(intent)
                    this.disconnect()
                    this.isInternetAvailable {
                        Socket(context)
                    }
                    Log.i("Hessati result : ", "EVENT_DISCONNECT")
                }.on("connect_error") {
                    Log.e("Hessati result : ", Gson().toJson(it))
                    this.disconnect()
                    this.isInternetAvailable {
                        Socket(context)
                    }
                }.on("receiving_offers") {
                    var item = Gson().fromJson(it[0].toString(), NodeOrder::class.java)
                    Log.i("Hessati result2", item.toString())
                    if (it.size >= 0) {
                        val mainData = it[0].toString()
                        Log.i("Hessati result : ", "provider_order_created : ${mainData}")

                        var nodeOrder = Gson().fromJson(mainData, NodeOrder::class.java)
                        // Only the most recently stored order id is remembered, so an immediate
                        // repeat of the same offer is skipped, but after ids 5, 7, 5 the third
                        // delivery notifies again.
                        if (getLatestOrderId(context, context) != nodeOrder.id.toString()) {
                            putLatestOrderId(
                                context,
                                nodeOrder.id.toString(),
                                context
                            )

                            // Shown as a new order with the repeated flag set, which is passed
                            // through to NotificationUtil.showNormal.
                            this.showNotification(mainData, false, true)
                            Log.i("Hessati result : ", "before notify")
                            var intent = Intent(context, EventsBroadcastReceiver::class.java)
                            intent.setAction("create")
                            intent.putExtra("data", mainData)

                            context.sendBroadcast(intent)

                            Log.i("Hessati result : ", "notify")
                            Log.i("Hessati result : ", "after notify")
                        }
                    }
                    // Runs whether or not the offer was new, refreshing the server's copy of the
                    // provider info.
                    this.sendLocation()
                }.on("offer_approved") {
                    if (it.size >= 0) {
                        val mainData = it[0].toString()
                        // A payload that fails to parse skips removing the notification but still
                        // reaches the cancel broadcast below; an order without an id removes
                        // notification 0.
                        try {
                            if (!mainData.isNullOrEmpty()) {
                                var nodeOrder = Gson().fromJson(mainData, NodeOrder::class.java)
                                NotificationUtil.remove(context, nodeOrder.id ?: 0)
                            }
                        } catch (e: Throwable) {
                        }
                        var intent = Intent(context, EventsBroadcastReceiver::class.java)
                        intent.setAction("cancel")
                        intent.putExtra("data", mainData)
                        context.sendBroadcast(intent)
                    }
                    this.sendLocation()
                }.on("order_finished") {
                    // Here the location is sent before the cancel broadcast, the reverse of the
                    // order used for offer_approved.
                    this.sendLocation()
                    if (it.size >= 0) {
                        val mainData = it[0].toString()
                        var intent = Intent(context, EventsBroadcastReceiver::class.java)
                        intent.setAction("cancel")
                        intent.putExtra("data", mainData)
                        context.sendBroadcast(intent)
                    }
                }.on("receiving_notification") {
                    if (it.size >= 0) {
                        var intent = Intent(context, EventsBroadcastReceiver::class.java)
                        intent.setAction("update_screen")
                        // The event's own payload is not forwarded; receivers get an empty data
                        // extra.
                        intent.putExtra("data", "")
                        context.sendBroadcast(intent)
                        this.sendLocation()
                    }
                }
                // Connect is called only after every handler is attached, so early events such as
                // connect reach their handlers.
                instance.connect()
            } else Log.i("Hessati result : ", "socket connected before")
        }
    }

    /**
     * Builds the send_user_info payload from the stored user rather than a live fix: coordinates
     * come from latLocation and longLocation, defaulting to 0.0.
     */
    fun sendLocation() {
        val user: User? = getUser()

        val loc =
            LatLng(user?.latLocation ?: 0.0, user?.longLocation ?: 0.0)
        val options = arrayListOf<String>()
        var op = ""
        // Collects serviceId from every grandchild service whose provides is true; a null provides
        // counts as false.
        user?.children?.forEach {
            it.children?.forEach {
                it.services?.forEach {
                    if (it.provides == true) {
                        it.serviceId?.let { id -> options.add(id) }
                    }
                }
            }
        }
        if (options.isNotEmpty()) {
            // Duplicates are dropped and each id is quoted and joined with the default ", "
            // separator, so ids 5, 7, 5 give "5", "7" inside the options array.
            op = options.distinct().joinToString() { "\"${it}\"" }
        }
        Log.i("user", "${user?.userId}")

        Log.i("loc", Gson().toJson(loc))
        // The log masks the token and shows the raw type as user_type, while the emitted payload
        // sends service_provider there and puts the type under service_provider_type.
        Log.i(
            "Data Send",
            "{\"user_id\":\"${user?.userId}\"," +
                    "\"user_type\":\"${user?.type}\"," +
                    "\"latitude\":\"${loc.latitude}\"," +
                    "\"longitude\":\"${loc.longitude}\"," +
                    "\"token\":\"***\",\"email\":\"${user?.email}\",\"name\":\"${user?.name}\",\"phone\":\"${user?.phone}\",\"image\":\"${user?.image}\",\"options\":[${op}]}"
        )
        // Values are escaped as JSON strings. A null user sends "null" in every field and 0.0 for
        // both coordinates, and every number goes out as a JSON string.
        mSocket?.emit(
            "send_user_info",
            "{\"user_id\":${jsonText(user?.userId)}," +
                    "\"user_type\":\"service_provider\"," +
                    "\"service_provider_type\":${jsonText(user?.type)}," +
                    "\"latitude\":\"${loc.latitude}\"," +
                    "\"longitude\":\"${loc.longitude}\"," +
                    "\"token\":${jsonText(user?.token)}," +
                    "\"email\":${jsonText(user?.email)}," +
                    "\"name\":${jsonText(user?.name)}," +
                    "\"phone\":${jsonText(user?.phone)}," +
                    "\"image\":${jsonText(user?.image)}," +
                    "\"options\":[${op}]}"
        )
    }

    /**
     * Sends the same payload as sendLocation but with the caller's coordinates, emitted twice: as
     * send_user_info with the options list and as move without it.
     */
    fun move(loc: LatLng) {
        val user: User? = getUser()
        val options = arrayListOf<String>()
        var op = ""
        user?.children?.forEach {
            it.children?.forEach {
                it.services?.forEach {
                    if (it.provides == true) {
                        it.serviceId?.let { id -> options.add(id) }
                    }
                }
            }
        }
        if (options.isNotEmpty()) {
            op = options.distinct().joinToString() { "\"${it}\"" }
        }
        mSocket?.emit(
            "send_user_info",
            "{\"user_id\":${jsonText(user?.userId)}," +
                    "\"user_type\":\"service_provider\"," +
                    "\"service_provider_type\":${jsonText(user?.type)}," +
                    "\"latitude\":\"${loc.latitude}\"," +
                    "\"longitude\":\"${loc.longitude}\"," +
                    "\"token\":${jsonText(user?.token)}," +
                    "\"email\":${jsonText(user?.email)}," +
                    "\"name\":${jsonText(user?.name)}," +
                    "\"phone\":${jsonText(user?.phone)}," +
                    "\"image\":${jsonText(user?.image)}," +
                    "\"options\":[${op}]}"
        )
        mSocket?.emit(
            "move",
            "{\"user_id\":${jsonText(user?.userId)}," +
                    "\"user_type\":\"service_provider\"," +
                    "\"service_provider_type\":${jsonText(user?.type)}," +
                    "\"latitude\":\"${loc.latitude}\"," +
                    "\"longitude\":\"${loc.longitude}\"," +
                    "\"token\":${jsonText(user?.token)}," +
                    "\"email\":${jsonText(user?.email)}," +
                    "\"name\":${jsonText(user?.name)}," +
                    "\"phone\":${jsonText(user?.phone)}," +
                    "\"image\":${jsonText(user?.image)}}"
        )
    }

    /**
     * The value goes through toString before Gson quotes it, so any object is sent as its toString
     * text inside a JSON string.
     */
    private fun jsonText(value: Any?): String = Gson().toJson(value.toString())

    /**
     * InetAddress.equals is false for any String, so the callback runs exactly when resolving
     * google.com returns without throwing. The lookup blocks the calling thread, and a failed
     * lookup silently skips the callback.
     */
    fun isInternetAvailable(funResult: (() -> Unit)) {
        try {
            val ipAddr = InetAddress.getByName("google.com")
            if (!ipAddr.equals("")) {
                funResult()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nulling mSocket is what lets the instance getter build a new client on the next
     * construction. The old client is disconnected after its listeners for these names are
     * removed.
     */
    fun disconnect() {
        mSocket?.off("connect")
        mSocket?.off("disconnect")
        mSocket?.off("connect_error")
        mSocket?.off("result_store_client_info")
        mSocket?.off("index")
        mSocket?.off("order_finished")
        mSocket?.off("receiving_notification")
        mSocket?.off("offer_approved")
        mSocket?.off("notify_for_new_order")
        mSocket?.off("ping1")
        mSocket?.disconnect()
        Socket.mSocket = null
    }

    /**
     * Emits a move event keyed by provider_id with the raw coordinates. Only the log scales them,
     * so a latitude of 24.71355 is logged as 247135 but emitted as 24.71355.
     */
    fun provider_notify_user(location: LatLng) {
        var user = getUser()
        Log.i(
            "Data Send Move",
            "{\"provider_id\":\"${user?.userId}\"," +
                    "\"user_type\":\"service_provider\"," +
                    "\"latitude\":\"${(location.latitude * 10000).toInt()}\"," +
                    "\"longitude\":\"${(location.longitude * 10000).toInt()}\"," +
                    "\"token\":\"***\"}"
        )
        mSocket?.emit(
            "move",
            "{\"provider_id\":${jsonText(user?.userId)}," +
                    "\"user_type\":\"service_provider\"," +
                    "\"service_provider_type\":${jsonText(user?.type)}," +
                    "\"latitude\":\"${location.latitude}\"," +
                    "\"longitude\":\"${location.longitude}\"," +
                    "\"token\":${jsonText(user?.token)}}"
        )
    }

    /**
     * Removes listeners but neither disconnects nor clears mSocket. The client stays connected, so
     * a later Socket construction sees connected() as true and registers no handlers.
     */
    fun MainDisconnect() {
        mSocket?.off("connect")
        mSocket?.off("disconnect")
        mSocket?.off("connect_error")
        mSocket?.off("result_store_client_info")
        mSocket?.off("index")
        mSocket?.off("service_provider_not_selected")
        mSocket?.off("ping1")
    }

    fun showNotification(
        orderString: String,
        isUpdate: Boolean = false,
        isRepeated: Boolean = false
    ) {

        // Any failure from parsing through posting is caught and logged, so a payload that does
        // not parse as OrderModel2 shows no notification.
        try {

            val orderNew = Gson().fromJson(orderString, OrderModel2::class.java)

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("OrderModel", orderString)
            intent.putExtra("ShowNew", true)
            if (isUpdate) intent.putExtra("UpdatedOrder", true)
            intent.flags = 0
            // The request code is the current time truncated to Int, so each call gets its own
            // PendingIntent; FLAG_CANCEL_CURRENT replaces any existing one with the same code.
            val pendingIntent = PendingIntent.getActivity(
                this.context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            Log.i("Hessati error : ", "create or update")
            // The notification id is order_id, or 1 when it is missing, so orders without an id
            // share one slot. An order whose notification is already visible is not posted again.
            if (!NotificationUtil.isNotificationVisible(
                    context,
                    HomeActivity::class.java,
                    orderNew.order_id?.toInt() ?: 1
                )
            ) {
                Log.i("Hessati error : ", "create or update notify")
                var title: String
                var description: String
                // Fall back to the Arabic texts when the resources can't be read
                try {
                    val lang = Hawk.get("Lang", "")
                    title = if (!isUpdate) this.context.getString(R.string.newOrder) else this.context.getString(R.string.editOrder)
                    description = if (!isUpdate) this.context.getString(R.string.newOrderWating) else this.context.getString(R.string.editOrderWating)
                } catch (e: Throwable) {
                    title = if (!isUpdate) "طلب جديد" else "تعديل طلب"
                    description = if (!isUpdate) "طلب جديد ينتظرك" else "لقد تم تعديل الطلب"
                }
                NotificationUtil.showNormal(
                    context,
                    orderNew.order_id?.toInt() ?: 1,
                    title,
                    description,
                    null,
                    true,
                    pendingIntent,
                    isRepeated
                )
            } else {
                Log.i("Hessati error : ", "create or update no notify")
            }
        } catch (e: Throwable) {
            Log.e("Hessati error : ", Gson().toJson(e))
        }
    }

    companion object {

        /**
         * The one client shared by every Socket instance and the companion helpers; null means
         * none exists, and the next instance read creates one.
         */
        var mSocket: io.socket.client.Socket? = null

        /**
         * Returns false both when no client exists and when one exists but is not connected.
         */
        fun getSocketStutus(): Boolean {
            return (Socket.mSocket?.connected() ?: false)
        }

        /**
         * Teardown usable without an instance; like disconnect, it nulls mSocket so the next
         * Socket construction starts over.
         */
        fun staticDisconnect() {
            Socket.mSocket?.off("connect")
            Socket.mSocket?.off("disconnect")
            Socket.mSocket?.off("connect_error")
            Socket.mSocket?.off("result_store_client_info")
            Socket.mSocket?.off("provider_order_created")
            Socket.mSocket?.off("provider_order_updated")
            Socket.mSocket?.off("provider_customer_order_canceled")
            Socket.mSocket?.off("ping1")

            Socket.mSocket?.disconnect()
            Socket.mSocket = null
        }
    }


    /**
     * Creates the client on a read while mSocket is null and otherwise returns the existing one;
     * creation errors are rethrown to the reader, here the constructor.
     */
    private val instance: io.socket.client.Socket?
        private get() {
            try {
                if (Socket.mSocket == null) {
                    val options = IO.Options()
                    // IO.Options timeout is in milliseconds, so connecting gives up after three
                    // seconds.
                    options.timeout = 3000
                    Socket.mSocket =
                        IO.socket(Urls.host("https://node.socket-host.example:443"), options)
                }
                return Socket.mSocket
            } catch (th: Throwable) {
                throw th
            }
        }
}
