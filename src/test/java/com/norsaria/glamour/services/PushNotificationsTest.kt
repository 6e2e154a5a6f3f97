/*
 * Checks how FirebaseMessaging handles each notify_type by handing a new service instance a
 * RemoteMessage with data entries only. The tests then read what follows: notifications through
 * the shadow NotificationManager, Hawk entries, events on Events subjects and a dialog on an open
 * screen. pushReaching subscribes before pushing, because a PublishSubject hands values only to
 * subscribers present when they are emitted. Robolectric gives each test a fresh application, so
 * single() on the posted notifications sees only that test's push.
 */
package com.norsaria.glamour.services

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import co.alvolin.ui.chat.ChatActivity
import com.google.firebase.messaging.RemoteMessage
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.utils.Events
import com.orhanobut.hawk.Hawk
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog

/** Pushes from the server: FirebaseMessaging turns each notify_type into a notification and an event. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(FirebaseMessaging::class.java)
        // Each pair becomes one data entry, and no notification payload is set, so all the service
        // shows comes from these keys.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").apply { data.forEach { addData(it.first, it.second) } }.build())
    }

    /** What the subject carries once the push has been handled and its broadcast delivered. */
    private fun pushReaching(subject: PublishSubject<String>, vararg data: Pair<String, String>): String {
        var got: String? = null
        val subscription = subject.subscribe { got = it }
        push(*data)
        try {
            // awaitMain returns once got is non-null, or throws AssertionError after its 60 s
            // default. finally disposes the subscription either way, so it does not outlive this
            // call.
            return awaitMain("the push to reach its event") { got }
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun anOrderPushShowsItsNotificationAndReachesTheOpenScreens() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a phone: what is not an image decodes to no bitmap
        val got = pushReaching(Events.event_event_provider_start_order(), "notify_type" to "ORDER_STARTED",
            "title" to "Order #7", "body" to "The service has started", "additional_data" to "{\"order_id\":\"7\"}")
        // The event carries the push's additional_data. The assertion message is got itself, so a
        // failure shows what arrived.
        assertTrue(got, got.contains("\"order_id\":\"7\""))
        val shown = notifications.allNotifications.single()
        assertEquals("Order #7", shadowOf(shown).contentTitle)
        assertEquals("The service has started", shadowOf(shown).contentText)
        assertNotNull("the app icon as the large icon", shown.getLargeIcon())
    }

    @Test
    fun aNewOrderPushAlertsUnderItsOrderIdAndHandsOnTheServersOrder() {
        val order = "{\"id\":42,\"order_id\":\"42\",\"status\":\"RECEIVING_OFFERS\"}"
        assertEquals(order, pushReaching(Events.eventOrderCreated(), "notify_type" to "ORDER_CREATED", "additional_data" to order))
        // This push has no title, so the title is the app's newOrder string, and the notification
        // id is 42, the order's id.
        assertEquals(app.getString(R.string.newOrder), shadowOf(notifications.getNotification(42)).contentTitle)
    }

    @Test
    fun aChatPushOpensThatOrdersChat() {
        push("notify_type" to "NEW_CHAT_MESSAGE", "title" to "Salon", "body" to "On my way",
            "additional_data" to "{\"message\":\"On my way\",\"order_id\":9,\"room_id\":\"room-9\"}")
        val shown = notifications.getNotification(1212)
        assertEquals("On my way", shadowOf(shown).contentText)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, opens.component!!.className)
        // order_id was the JSON number 9, yet the extra is the string "9"; room_id arrives as the
        // thread-entity-id extra.
        assertEquals("room-9", opens.getStringExtra("thread-entity-id"))
        assertEquals("9", opens.getStringExtra("order-id"))
    }

    @Test
    fun aServiceProvidedPushOpensTheCustomersBill() {
        // A customer is signed in before the push; the test expects MainActivity to open with the
        // order id under SHOWBILL.
        Hawk.put("USER", "{\"user_id\":\"5\",\"type\":\"customer\"}")
        push("notify_type" to "SERVICE_PROVIDED", "title" to "Order #8", "body" to "Done",
            "additional_data" to "{\"order_id\":\"8\"}")
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("8", opens.getStringExtra("SHOWBILL"))
    }

    @Test
    fun anOrderEndedPushWithoutOrderDataStillNotifies() {
        // No additional_data at all: the notification must still be posted.
        push("notify_type" to "ORDER_ENDED", "title" to "Order ended", "body" to "Thank you")
        assertEquals("Order ended", shadowOf(notifications.allNotifications.single()).contentTitle)
    }

    @Test
    fun aCancelledOrderPushShowsTheCancelDialogOnTheOpenScreen() {
        // A resumed screen is open first. The event can arrive before the dialog is up, hence the
        // second wait.
        Robolectric.buildActivity(AccountActivity::class.java).setup()
        pushReaching(Events.eventUpdateScreen(), "notify_type" to "ORDER_WAS_CANCELED", "title" to "Order #11",
            "body" to "Cancelled", "additional_data" to "{\"order_id\":\"11\"}")
        val dialog = awaitMain("the cancel dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.canceled_order_id, "11"),
            dialog.findViewById<TextView>(R.id.order_number_text_view).text.toString())
        dialog.findViewById<android.view.View>(R.id.dialog_cancel_button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aLoginOnAnotherDeviceSignsThisOneOut() {
        // A token is stored first, so its removal after the push shows the sign-out.
        Hawk.put("Token", "Bearer abc")
        pushReaching(Events.eventLoggedInViaAnotherDevice(), "notify_type" to "logged_in_via_another_device",
            "title" to "Signed in", "body" to "Another device")
        assertFalse(Hawk.contains("Token"))
        assertEquals("Signed in", shadowOf(notifications.allNotifications.single()).contentTitle)
    }

    @Test
    fun anInformationPushOnlyNotifies() {
        var events = 0
        val subscription = Events.eventUpdateScreen().subscribe { events++ }
        push("notify_type" to "CUSTOMER_PAID", "title" to "Paid", "body" to "Paid: 100")
        // Nothing is awaited here. One idle runs whatever the push has already posted to the main
        // looper, so any event would be counted before the check that none came.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals("Paid: 100", shadowOf(notifications.allNotifications.single()).contentText)
        assertEquals(0, events)
    }
}
