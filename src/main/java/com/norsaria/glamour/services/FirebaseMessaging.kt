/*
 * Turns each incoming push message into a system notification and, for most order events, an app
 * broadcast. onMessageReceived reads the notify_type field and picks a path. Plain informational
 * types post a notification and stop. One type wipes the stored token and user and ends the
 * process. Every other type first parses additional_data into an order object, then hands it to a
 * helper. The helper posts a notification and sends an explicit broadcast to
 * EventsBroadcastReceiver, with the order serialized as JSON under "data". Some paths also change
 * static map state in HomeFragment or MainFragment, clear Hawk storage or record the latest order
 * id.
 */
package com.norsaria.glamour.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import co.alvolin.ui.chat.ChatActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.chat.NewMessage
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.NodeOrder
import com.norsaria.glamour.data.network.pojo.order.OrderModel2
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeClient.MainFragment
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.main.homeSalon.HomeFragment
import com.norsaria.glamour.features.splash.SplashActivity
import com.norsaria.glamour.utils.ActivityUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.getLatestOrderId
import com.norsaria.glamour.utils.getLocalizedString
import com.norsaria.glamour.utils.putLatestOrderId
import com.norsaria.glamour.utils.saveUser
import com.orhanobut.hawk.Hawk
import dagger.android.AndroidInjection
import java.util.Random

/**
 * Push handler for the app; every branch that can throw runs inside the try in onMessageReceived,
 * so a failure is logged instead of crashing the service.
 */
class FirebaseMessaging : FirebaseMessagingService() {

    override fun onCreate() {
        // Injection runs before super.onCreate so that any injected members are set before the
        // service starts receiving messages.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Logs the whole data map as JSON, which shows the notify_type, title, body and
            // additional_data that decided the branch below.
            Log.i("Hessati : ", Gson().toJson(remoteMessage.data))

            // Default tap target used by the early-return branches: opens SplashActivity with
            // ShowNew set, and clearing flags drops any flags set by the constructor.
            var intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("ShowNew", true)
            intent.flags = 0
            // toInt keeps only the low 32 bits of the millisecond clock, so the value may be
            // negative. It still differs between messages handled in different milliseconds, which
            // keeps request codes apart.
            val unique = System.currentTimeMillis().toInt()
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code
            // before creating this one, so the extras set above are the ones delivered.
            var pendingIntent = PendingIntent.getActivity(this, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            // String?.equals returns false when notify_type is absent, so a message without that
            // key skips these early branches and reaches the else branch of the when below.
            if (remoteMessage.data["notify_type"].equals("ProviderToCustomer")) {
                NotificationUtil.showNormal(this, Random(10L).nextInt() + 1, remoteMessage.data["title"].toString()
                    , remoteMessage.data["body"].toString(), null, soundWithPriority = true, customIntent = pendingIntent)
                return
            } else if (remoteMessage.data["notify_type"].equals("YOU_CAN_NOW_LOGIN_AS_A_TEACHER")) {
                // upgrade never returns normally when the application context is available,
                // because it ends the process; the return covers the case where it does not.
                upgrade(remoteMessage)
                return
            } else if (remoteMessage.data["notify_type"].equals("BY_APPLICATION") || remoteMessage.data["notify_type"].equals("USER_PAID_THEIR_DEBT")
                || remoteMessage.data["notify_type"].equals("CUSTOMER_PAID") || remoteMessage.data["notify_type"].equals("PAYMENT_TO_USER")
                || remoteMessage.data["notify_type"].equals("UPGRADE_REQUEST_HAS_BEEN_SENT")
                || remoteMessage.data["notify_type"].equals("CUSTOMER_WAS_FINED") || remoteMessage.data["notify_type"].equals("SERVICE_PROVIDER_WAS_FINED")
                || remoteMessage.data["notify_type"].equals("CUSTOMER_WAS_COMPENSATED") || remoteMessage.data["notify_type"].equals("SERVICE_PROVIDER_WAS_COMPENSATED")
                || remoteMessage.data["notify_type"].equals("USER_RATED") || remoteMessage.data["notify_type"].equals("NEW_RATING")
                || remoteMessage.data["notify_type"].equals("SERVICE_PROVIDER_RECEIVED") || remoteMessage.data["notify_type"].equals("YOU_PAID")
            ) {
                NotificationUtil.showNormal(
                    this, Random(10L).nextInt() + 1, remoteMessage.data["title"].toString()
                    , remoteMessage.data["body"].toString(), null, soundWithPriority = true, customIntent = pendingIntent
                )
                return
            }
            // The order is built for every remaining type, including ones that ignore it, so each
            // helper below can serialize it into its broadcast.
            var order: HasOrderResult.Data.Order? = null
            try {
                // An absent or empty additional_data yields an order that carries only
                // notify_type. A payload Gson cannot parse takes the same fallback through the
                // catch.
                if (remoteMessage.data["additional_data"]?.isNotEmpty() == true) {
                    order = Gson().fromJson(remoteMessage.data["additional_data"], HasOrderResult.Data.Order::class.java)

                } else {
                    order =
                        HasOrderResult.Data.Order(notify_type = remoteMessage.data["notify_type"])
                }
            } catch (e: Throwable) {
                order = HasOrderResult.Data.Order(notify_type = remoteMessage.data["notify_type"])
            }

            // Matching is exact and case-sensitive. Any type not listed, including a missing one,
            // falls to else and is treated like a screen update.
            when (remoteMessage.data["notify_type"]) {
                "logged_in_via_another_device" -> {
                    logged_in_via_another_device(remoteMessage = remoteMessage, order)
                }
                "ORDER_STARTED" -> provider_start_order(order, remoteMessage, this)
                "ORDER_ENDED" -> provider_end_order(order, remoteMessage, this)

                "ORDER_WAS_CANCELED" -> {
                    // The notification and broadcast go out first. The dialog and map cleanup are
                    // posted to the main looper because onMessageReceived runs off the UI thread.
                    updateScreen(order, remoteMessage, this)
                    Handler(Looper.getMainLooper()).post(Runnable {
                        // The cancel dialog appears only when the payload carried an order id;
                        // markers and the countdown are cleared either way.
                        if (order?.order_id != null) {
                            ActivityUtil.showOrderCanceledDialog(order?.order_id.toString());

                        }
                        HomeFragment.clearAllMarkers()
                        HomeFragment.stopDescendingTimer()
                        HomeFragment.runnableCodeForDescendingTimer = null
                    })
                }
                "ORDER_WAS_CANCELED_DUE_TO_INACTIVITY" -> {
                    // Reuses updateScreen with a distinct broadcast action, so receivers can tell
                    // an inactivity cancel apart from an ordinary update.
                    updateScreen(order, remoteMessage, this,"ORDER_WAS_CANCELED_DUE_TO_INACTIVITY")
                    Handler(Looper.getMainLooper()).post(Runnable {
                        HomeFragment.clearAllMarkers()
                    })
                }

                "CUSTOMER_CANCELED_THE_ORDER" -> complaint_has_arisen(order, remoteMessage, this)
                "SERVICE_PROVIDER_CANCELED_THE_ORDER" -> complaint_has_arisen(order, remoteMessage, this)

                "YOUR_OFFER_WAS_SELECTED" -> offerAccepted(order, remoteMessage, this)
                "NEW_CHAT_MESSAGE" -> newMessage(
                    Gson().fromJson(
                        remoteMessage.data["additional_data"], NewMessage::class.java
                    ), remoteMessage, App.context
                )
                "YOUR_OFFER_WAS_NOT_SELECTED" -> {
                    // Shares the start-order notification and broadcast, then clears the map
                    // markers on the main thread.
                    provider_start_order(order, remoteMessage, this)
                    Handler(Looper.getMainLooper()).post(Runnable {
                        HomeFragment.clearAllMarkers()
                    })
                }
                "NEW_OFFER" -> provider_start_order(order, remoteMessage, this)
                "ORDER_CREATED" -> {
                    val orderJson = remoteMessage.data["additional_data"]
                    // The payload is parsed as NodeOrder, a different model from the order above.
                    // If additional_data is missing, Gson yields null, assigning it to the
                    // non-null type throws, and the outer catch logs it.
                    var orderModel: NodeOrder = Gson().fromJson(orderJson, NodeOrder::class.java)
                    getLatestOrderId(applicationContext, applicationContext)
                    val latestId = orderModel.id.toString()
                    // Stores this order's id as the latest one before the notification is shown.
                    putLatestOrderId(applicationContext, latestId, applicationContext)

                    // isRepeated is passed as true here, which reaches showNotification's
                    // showBeforeAll argument.
                    showNotification(orderJson.toString(), false, true, App.context)

                    applicationContext?.run {
                        val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
                        // The receiver gets the raw additional_data string, not a re-serialized
                        // order object.
                        intent.action = "create"
                        intent.putExtra("data", orderJson)
                        sendBroadcast(intent)
                    }
                }
                "SERVICE_PROVIDED" -> provider_end_order(order, remoteMessage, this)
                "SCHEDULED_ORDER" -> {
                    provider_start_order(order, remoteMessage, this)
                }
                "SERVICE_PROVIDER_HAS_ARRIVED" -> {
                    updateScreen(order, remoteMessage, this)
                }
                "SERVICE_PROVIDER_IS_ON_HIS_WAY" -> updateScreen(order, remoteMessage, this)
                else -> updateScreen(order, remoteMessage, this)
            }
        } catch (e: Throwable) {
            Log.e("Hessati error : ", "onMessageReceived", e)
        }
    }

    /**
     * Posts the new-order or edited-order notification for a JSON order string. The string is
     * parsed as OrderModel2 only to get the order id. The id, or 1 when absent, serves both as the
     * duplicate check and as the notification id, so a second message for the same order either is
     * skipped or replaces the first. Any parse or posting failure is logged and swallowed.
     */
    fun showNotification(orderString: String, isUpdate: Boolean = false, isRepeated: Boolean = false, context: Context) {
        try {
            var order: OrderModel2 = Gson().fromJson(orderString, OrderModel2::class.java)

            var intent = Intent(context, SplashActivity::class.java)
            // The full order JSON rides along in the tap intent, so SplashActivity can open the
            // order without refetching it.
            intent.putExtra("OrderModel", orderString)
            intent.putExtra("ShowNew", true)
            if (isUpdate) {
                intent.putExtra("UpdatedOrder", true)
            }
            intent.flags = 0
            val unique = System.currentTimeMillis().toInt()
            var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            Log.i("Hessati error : " , "create or update")
            // If a notification for this order id is already showing, nothing new is posted.
            if (NotificationUtil.isNotificationVisible(context,HomeActivity::class.java,order.order_id?.toInt() ?:1)) {
                Log.i("Hessati error : " , "create or update no notify")

                return
            }
            Log.i("Hessati error : " , "create or update notify")

            var title: String
            var message: String
            try {
                val lang = Hawk.get("Lang", "")
                // isUpdate selects the edit strings; the default false selects the new-order
                // strings.
                title = if (!isUpdate)
                    context.getString(R.string.newOrder)
                else context.getString(R.string.editOrder)
                message = if (!isUpdate)
                    context.getString(R.string.newOrderWating)
                else context.getString(R.string.editOrderWating)
            } catch (e: Throwable) {
                title = if (!isUpdate)
                    "طلب جديد"
                else "تعديل طلب"
                message = if (!isUpdate)
                    "طلب جديد ينتظرك"
                else "لقد تم تعديل الطلب"
            }
            // showBeforeAll follows isRepeated. From ORDER_CREATED that is true; the default is
            // false.
            NotificationUtil.showNormal(context, order.order_id?.toInt() ?: 1, title, message, null, soundWithPriority = true, customIntent = pendingIntent, showBeforeAll = isRepeated)

        } catch (e: Throwable) {
            Log.e("Hessati error : ", Gson().toJson(e))

        }
    }

    /**
     * Chat notifications always use the fixed id 1212, and the old one is removed first. At most
     * one chat notification is therefore shown, holding the latest message. Tapping opens
     * ChatActivity for the room and order named in the payload. A null payload leaves those extras
     * null.
     */
    private fun newMessage(newMessage: NewMessage?, remoteMessage: RemoteMessage?, context: Context) {
        NotificationUtil.remove(this, 1212)

        var intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("ShowNew", true)
        intent.flags = 0
        intent.putExtra("thread-entity-id", newMessage?.room_id)
        intent.putExtra("order-id", newMessage?.order_id.toString())
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        var title = remoteMessage?.data?.get("title").toString()
        var message = remoteMessage?.data?.get("body").toString()
        // A body equal to "voice-message" is a marker rather than text. It is replaced with the
        // localized voice message string in the language stored under Lang.
        if (message == "voice-message") {
            var lang = Hawk.get("Lang", "")
            lang?.let {
                message = getLocalizedString(context, it, R.string.voice_message)
            }
        }
        NotificationUtil.showNormal(
            this, 1212, title, message, null, soundWithPriority = true, customIntent = pendingIntent
        )
    }

    /**
     * Notifies that an offer was selected, then broadcasts offer_accept with the order as JSON so
     * an open screen can react.
     */
    private fun offerAccepted(order: HasOrderResult.Data.Order?, remoteMessage: RemoteMessage?, context: Context) {
        var intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("ShowNew", true)
        intent.flags = 0
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        NotificationUtil.showNormal(
            this, Random(10L).nextInt() + 1, remoteMessage?.data?.get("title").toString()
            , remoteMessage?.data?.get("body").toString(), null, soundWithPriority = true, customIntent = pendingIntent
        )
        applicationContext?.run {
            val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
            intent.action = "offer_accept"
            intent.putExtra("data", Gson().toJson(order))
            sendBroadcast(intent)
        }
    }

    /**
     * Generic path for order status changes. It notifies with the message's title and body, then
     * broadcasts the order under the given action. The default action is "update_screen"; the
     * inactivity cancel passes its own.
     */
    private fun updateScreen(order: HasOrderResult.Data.Order?, remoteMessage: RemoteMessage?, context: Context, event: String = "update_screen") {
        var intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("ShowNew", true)
        intent.flags = 0
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        NotificationUtil.showNormal(
            this, Random(10L).nextInt() + 1, remoteMessage?.data?.get("title").toString()
            , remoteMessage?.data?.get("body").toString(), null, soundWithPriority = true, customIntent = pendingIntent
        )
        applicationContext?.run {
            val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
            intent.action = event
            intent.putExtra("data", Gson().toJson(order))
            sendBroadcast(intent)
        }
    }

    /**
     * Used for order start, new offers, unselected offers and scheduled orders. All of them
     * broadcast the same provider_start_order action, so receivers must read the order's
     * notify_type to tell them apart.
     */
    private fun provider_start_order(order: HasOrderResult.Data.Order?, remoteMessage: RemoteMessage?, context: Context) {
        var intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("ShowNew", true)
        intent.flags = 0
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        NotificationUtil.showNormal(
            this, Random(10L).nextInt() + 1, remoteMessage?.data?.get("title").toString()
            , remoteMessage?.data?.get("body").toString(), null, soundWithPriority = true, customIntent = pendingIntent
        )

        applicationContext?.run {
            val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
            intent.action = "provider_start_order"
            intent.putExtra("data", Gson().toJson(order))
            sendBroadcast(intent)
        }
    }

    /**
     * Shows the bill when the notification is tapped. Customers (type matched ignoring case) go to
     * MainActivity and anyone else to HomeActivity. Both receive the order id under SHOWBILL. No
     * broadcast is sent from this path.
     */
    private fun provider_end_order(order: HasOrderResult.Data.Order?, remoteMessage: RemoteMessage?, context: Context) {
        // Qualified, since inside a Context a bare getUser() is the framework's Context.getUser().
        com.norsaria.glamour.utils.getUser().let {
            var intent: Intent
            // With no saved user, the type check is false, so the tap opens HomeActivity.
            if (it?.type.equals("customer", true))
                intent = Intent(context, MainActivity::class.java)
            else
                intent = Intent(context, HomeActivity::class.java)

            intent.putExtra("SHOWBILL", order?.order_id)
            intent.flags = 0
            val unique = System.currentTimeMillis().toInt()
            var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            NotificationUtil.showNormal(
                this, Random(10L).nextInt() + 1, remoteMessage?.data?.get("title").toString(), remoteMessage?.data?.get("body").toString()
                , null, soundWithPriority = true, customIntent = pendingIntent
            )
        }

        // Only a saved customer has the client map recentred; other users get just the
        // notification.
        com.norsaria.glamour.utils.getUser().let {

            if (it != null) {
                if (it.type.equals("customer", true)) {
                    MainFragment.showCenteredPoint()
                }
            }
        }


    }

    /**
     * Forces a fresh sign-in. It posts the notification, stores null under Token, saves a null
     * user and then exits the process with status 1. The pending intent is built before the exit,
     * so a tap still opens SplashActivity in a new process.
     */
    private fun upgrade(remoteMessage: RemoteMessage) {
        var intent = Intent(this@FirebaseMessaging, SplashActivity::class.java
        ).apply { flags = 0 }
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(this@FirebaseMessaging, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        NotificationUtil.showNormal(
            this, Random(10L).nextInt() + 1, remoteMessage.data?.get("title").toString(), remoteMessage.data?.get("body").toString()
            , null, soundWithPriority = true, customIntent = pendingIntent
        )
        Hawk.put("Token", null)
        com.norsaria.glamour.utils.getUser()
        saveUser(null)
        applicationContext?.run {
            System.exit(1)
        }
    }

    /**
     * Posts a notification that has no tap action, with built-in fallback texts when title or body
     * is missing. It then deletes everything in Hawk storage and broadcasts
     * logged_in_via_another_device so any open screen can react.
     */
    private fun logged_in_via_another_device(remoteMessage: RemoteMessage?, order: HasOrderResult.Data.Order?) {
        NotificationUtil.showNormal(
            this, Random(10L).nextInt() + 1, remoteMessage?.data?.get("title") ?: "تسجيل الدخول", remoteMessage?.data?.get("body")
                ?: "تم تسجيل الدخول من جهاز \u0627\u0651\u062e\u0631", null, soundWithPriority = true, customIntent = null
        )
        // Clears every Hawk entry, not only the session keys, before the broadcast goes out.
        Hawk.deleteAll()
        applicationContext?.run {
            val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
            intent.action = "logged_in_via_another_device"
            intent.putExtra("data", Gson().toJson(order))
            sendBroadcast(intent)
        }
    }

    /**
     * Replaces the notification for this order with one carrying the cancellation text, posted
     * under the order id or 1. The broadcast carries the message body, not the order JSON.
     */
    private fun complaint_has_arisen(order: HasOrderResult.Data.Order?, remoteMessage: RemoteMessage?, context: Context) {
        NotificationUtil.remove(this, order?.order_id?.toInt() ?: (Random(10L).nextInt() + 1))
        var intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("ShowNew", true)
        intent.flags = 0
        val unique = System.currentTimeMillis().toInt()
        var pendingIntent = PendingIntent.getActivity(context, unique, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        var title = remoteMessage?.data?.get("title").toString()
        var message = remoteMessage?.data?.get("body").toString()

        NotificationUtil.showNormal(
            this, order?.order_id?.toInt()
                ?: 1, title, message, null, soundWithPriority = true, customIntent = pendingIntent
        )
        applicationContext?.run {
            val intent = Intent(applicationContext, EventsBroadcastReceiver::class.java)
            intent.action = "complaint_has_arisen"
            intent.putExtra("data", message)
            sendBroadcast(intent)
        }

    }


    /**
     * Holds a single order id kept as text.
     */
    class Order(val order_id: String)
}
