/*
 * Drives the order chat end to end. takenOrder registers a salon and a customer over REST and has
 * the salon take the customer's order; chatAccount starts the chat SDK and registers a chat
 * account for one side. Each test then opens ChatActivity from a real intent: the first from the
 * room it creates, the second from the notification FirebaseMessaging posts for a chat push. send
 * types a line, waits for it in the message list, then polls the other side's notifications until
 * one carries that text, and answers its title for the tests to check.
 */
package com.norsaria.glamour.services

import android.app.NotificationManager
import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.alvolin.core.session.ChatSDK
import co.alvolin.core.session.Configuration
import co.alvolin.core.types.AccountDetails
import co.alvolin.firebase.FirebaseNetworkAdapter
import co.alvolin.ui.R
import co.alvolin.ui.chat.ChatActivity
import co.alvolin.ui.manager.BaseInterfaceAdapter
import com.google.firebase.messaging.RemoteMessage
import com.norsaria.glamour.data.network.services.SocketsTest
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The per-order chat: a message typed in the order's room shows there and reminds the other side through the server. */
@RunWith(RobolectricTestRunner::class)
class OrderChatTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Signs in to the chat as the order screens do. */
    private fun chatAccount(name: String) {
        // Must run before auth(), since the registration on the next line goes through the SDK set
        // up here.
        ChatSDK.initialize(app, Configuration.Builder().build(), FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)
        // Register makes a new chat account, and the name joins the order id and the side, so each
        // test and side gets its own. blockingAwait holds the test until the sign-up has ended.
        ChatSDK.auth().authenticate(AccountDetails.username("$name@users.example", "pw")
            .apply { type = AccountDetails.Type.Register }).blockingAwait()
    }

    /** Types and sends a message in the chat screen; answers what the other side was reminded of. */
    private fun send(chat: ChatActivity, text: String, other: String): String {
        chat.findViewById<EditText>(R.id.alvolin_message_input).setText(text)
        chat.findViewById<android.view.View>(R.id.alvolin_send).performClick()
        // The room is new, so the sent line is its only item; takeIf turns any other count into
        // null, which keeps awaitMain polling.
        awaitMain("the message in the room") { chat.findViewById<RecyclerView>(R.id.alvolin_messages).adapter?.itemCount?.takeIf { it == 1 } }
        return awaitMain("the reminder") {
            TestBackend.call("auth/notifications", other).getAsJsonObject("data").getAsJsonArray("notifications")
                .map { it.asJsonObject }.firstOrNull { it.get("description").asString == text }
        }.get("title").asString
    }

    /** A salon and a customer with an order the salon has taken: (salon, customer, order). */
    private fun takenOrder(phone: String, lat: Double): Triple<String, String, String> {
        // The salon's phone ends in 1 and the customer's in 2, so each test's prefix gives a
        // distinct pair. The order lies 0.01° of latitude north of the salon, about 1.1 km.
        val salon = SocketsTest.onlineSalonAt("${phone}1", lat, 42.0)
        val customer = TestBackend.register("${phone}2", "customer")
        val order = SocketsTest.order(customer, "101", lat + 0.01, 42.0)
        TestBackend.call("auth/toggle_online", salon)
        SocketsTest.salonTakes(order, salon, customer)
        return Triple(salon, customer, order)
    }

    @Test
    fun aMessageInTheOrdersRoomRemindsTheSalon() {
        val (salon, customer, order) = takenOrder("+96655006200", 23.0)
        TestBackend.signedIn(customer)
        chatAccount("$order-customer")
        val room = ChatSDK.publicThread().createPublicThreadWithName(order, null, null, null).blockingGet()
        Hawk.put("RoomId", room.entityID)
        Hawk.put("OrderId", order)
        ChatSDK.ui().startChatActivityForID(app, room.entityID)
        // The SDK only records the intent it asked to start; this takes it from the shadow
        // application and builds the activity through setup(), up to resumed.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // register names each user "Test " plus its type, so the reminder's title is the
        // customer's name.
        assertEquals("Test customer", send(chat, "I am at the door", salon))
    }

    @Test
    fun aReplyFromAChatOpenedByItsPushRemindsTheCustomer() {
        val (salon, customer, order) = takenOrder("+96655006201", 23.5)
        TestBackend.signedIn(salon)
        chatAccount("$order-salon")
        Robolectric.setupService(FirebaseMessaging::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("notify_type", "NEW_CHAT_MESSAGE").addData("title", "Test customer").addData("body", "Where are you?")
            .addData("additional_data", "{\"message\":\"Where are you?\",\"order_id\":$order,\"room_id\":\"room-$order\"}").build())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val opens = shadowOf(notifications.getNotification(1212).contentIntent).savedIntent
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opens).setup().get()
        assertEquals("Test beautification_saloon", send(chat, "Five minutes", customer))
    }
}
