package com.norsaria.glamour.services

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.alvolin.core.session.ChatSDK
import co.alvolin.core.session.Configuration
import co.alvolin.core.types.AccountDetails
import co.alvolin.firebase.FirebaseNetworkAdapter
import co.alvolin.ui.R
import co.alvolin.ui.chat.ChatActivity
import co.alvolin.ui.manager.BaseInterfaceAdapter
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

    @Test
    fun aMessageInTheOrdersRoomRemindsTheSalon() {
        val salon = SocketsTest.onlineSalonAt("+966550062001", 23.0, 42.0)
        try {
            val customer = TestBackend.register("+966550062002", "customer")
            val order = SocketsTest.order(customer, "101", 23.01, 42.0)
            SocketsTest.salonTakes(order, salon, customer)
            TestBackend.signedIn(customer)

            // as the order screens do: the chat account, the order's room, then the chat screen
            ChatSDK.initialize(app, Configuration.Builder().build(), FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)
            ChatSDK.auth().authenticate(AccountDetails.username("$order-customer@users.example", "pw")
                .apply { type = AccountDetails.Type.Register }).blockingAwait()
            val room = ChatSDK.publicThread().createPublicThreadWithName(order, null, null, null).blockingGet()
            Hawk.put("RoomId", room.entityID)
            Hawk.put("OrderId", order)
            ChatSDK.ui().startChatActivityForID(app, room.entityID)
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

            chat.findViewById<EditText>(R.id.alvolin_message_input).setText("I am at the door")
            chat.findViewById<android.view.View>(R.id.alvolin_send).performClick()
            awaitMain("the message in the room") { chat.findViewById<RecyclerView>(R.id.alvolin_messages).adapter?.itemCount?.takeIf { it == 1 } }
            val reminder = awaitMain("the salon's reminder") {
                TestBackend.call("auth/notifications", salon).getAsJsonObject("data").getAsJsonArray("notifications")
                    .map { it.asJsonObject }.firstOrNull { it.get("description").asString == "I am at the door" }
            }
            assertEquals("Test customer", reminder.get("title").asString)
        } finally {
            TestBackend.call("auth/toggle_online", salon)
        }
    }
}
