/*
 * Robolectric tests of real-time traffic over socket.io. The provider side runs LocationService
 * under simulated GPS fixes, and the customer side runs SocketClient. Raw IO sockets from
 * otherPhone act as the counterpart's device, while orders are created and moved along through
 * REST calls. Results are read through awaitMain from the Events streams, the shadow
 * NotificationManager and the lists the raw sockets fill. Every resource a test opens adds an undo
 * step to closing; close runs these in reverse, and Socket.staticDisconnect runs before and after
 * each test.
 */
package com.norsaria.glamour.data.network.services

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.MoveResponse
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.utils.Events
import com.orhanobut.hawk.Hawk
import io.socket.client.IO
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The provider's socket (opened by LocationService's location updates) and the customer's socket,
 * against the backend stand-in. Each test works in its own area, far from the other tests' users.
 */
@RunWith(RobolectricTestRunner::class)
class SocketsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * Copy-on-write because steps may be added from callbacks, as in salonsAround, while close
     * reads the list on the test thread.
     */
    private val closing = CopyOnWriteArrayList<() -> Unit>()

    /** Another test class may have left the app's provider socket open as another user. */
    @Before
    fun open() = Socket.staticDisconnect()

    @After
    fun close() {
        // Reversed so the newest step runs first. In the first test the subscriptions are disposed
        // and the service destroyed before the other phone's socket closes and the salon's
        // toggle_online is called again.
        closing.reversed().forEach { it() }
        Socket.staticDisconnect()
    }

    private fun userId(token: String) = TestBackend.call("auth/get_user", token)
        .getAsJsonObject("data").getAsJsonObject("user").get("user_id").asString

    /** A socket of the test itself, playing the other side's phone: announced as this user, it keeps what the server sends. */
    private fun otherPhone(token: String, lat: Double, lng: Double): MutableList<String> {
        // socket.io runs its callbacks on its own thread, hence the concurrent list.
        val got = CopyOnWriteArrayList<String>()
        val socket = IO.socket(TestBackend.base)
        // send_user_info goes out on every connect event, so a reconnect announces the user again.
        socket.on("connect") {
            socket.emit("send_user_info", JsonObject().apply {
                addProperty("token", token); addProperty("latitude", "$lat"); addProperty("longitude", "$lng")
            }.toString())
        }
        // Each message is stored as the event name, a space and the first argument, for example
        // "store_status 1", which the tests wait for.
        for (event in listOf("store_status", "index")) socket.on(event) { got.add(event + " " + it[0]) }
        socket.connect()
        closing += { socket.off(); socket.disconnect() }
        return got
    }

    /**
     * The cleanup calls auth/toggle_online a second time, undoing the toggle made in
     * onlineSalonAt.
     */
    private fun onlineSalon(phone: String, lat: Double, lng: Double): String =
        onlineSalonAt(phone, lat, lng).also { closing += { TestBackend.call("auth/toggle_online", it) } }

    @Test
    fun anOnlineSalonsPositionGoesOutOnItsSocketAndANewOrderComesIn() {
        val salon = onlineSalon("+966550060001", 21.0, 40.0)
        // The customer is 0.01 degrees of latitude from the salon, inside this test's own area.
        val customer = TestBackend.register("+966550060002", "customer", "latitude" to "21.01", "longitude" to "40.0")
        val customerPhone = otherPhone(customer, 21.01, 40.0)
        // Signing in as the salon and granting and enabling location all come before the service
        // is created, so it starts under those conditions; the assertion checks that it went to
        // the foreground.
        TestBackend.signedIn(salon)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(LocationService::class.java).create()
        closing += { service.destroy() }
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        var moved: String? = null
        // Subscribed before the fix is simulated, so the test is already listening when the
        // position is reported.
        val subscription = Events.eventProviderChangeLocation().subscribe { moved = it }
        closing += { subscription.dispose() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.002; longitude = 40.0 })
        assertTrue(awaitMain("the new position on the screens") { moved }.contains("21.002"))
        val salonId = userId(salon)
        // The trailing comma keeps a salon id such as 12 from matching a listed 123.
        awaitMain("the salon on the customer's map") { customerPhone.firstOrNull { it.contains("\"user_id\":$salonId,") } }

        var created: String? = null
        val orders = Events.eventOrderCreated().subscribe { created = it }
        closing += { orders.dispose() }
        // Service 101 is the one onlineSalonAt gave the salon.
        val id = order(customer, "101", 21.01, 40.0)
        assertTrue(awaitMain("the new order on the salon's screens") { created }.contains("\"order_id\":\"$id\""))
        // The notification is looked up by the order id as an Int, so this expects a numeric order
        // id.
        assertEquals(app.getString(R.string.newOrder), shadowOf(notifications.getNotification(id.toInt())).contentTitle)

        var cancelled: String? = null
        val cancels = Events.eventOrderCanceled().subscribe { cancelled = it }
        closing += { cancels.dispose() }
        TestBackend.call("orders/cancel", customer, "order_id" to id, "reason_key" to "changed_my_mind")
        assertTrue(awaitMain("the cancel on the salon's screens") { cancelled }.contains("\"order_id\":\"$id\""))
    }

    @Test
    fun turningTheGpsOffWhileOnlineShowsTheNotice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(LocationService::class.java).create()
        closing += { service.destroy() }
        // Checked before the provider is switched off, so a notice found afterwards comes from
        // that switch.
        assertNull(notifications.getNotification(1002))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        awaitMain("the GPS notice") { notifications.getNotification(1002) }
    }

    @Test
    fun theCustomersSocketShowsTheSalonsAroundAndTellsWhenNoneTakesTheOrder() {
        val salon = onlineSalon("+966550060011", 22.0, 41.0)
        val salonPhone = otherPhone(salon, 22.0, 41.0)
        // Waits until the salon's socket has been accepted before the customer exists, so the
        // customer's query can find the salon.
        awaitMain("the salon's socket to be accepted") { salonPhone.firstOrNull { it == "store_status 1" } }
        val customer = TestBackend.register("+966550060012", "customer", "latitude" to "22.01", "longitude" to "41.0")
        TestBackend.signedIn(customer)

        // single() also fails on a second salon, which the separate test areas keep out.
        assertEquals(userId(salon), salonsAround().single().user_id.toString())

        var none: String? = null
        val subscription = Events.event_no_provider_in_your_place().subscribe { none = it }
        closing += { subscription.dispose() }
        // The only salon here offers service 101 alone, and this order asks for 301; the
        // no-provider event is expected to carry the order id.
        val id = order(customer, "301", 22.01, 41.0)
        assertEquals(id, awaitMain("the no-provider notice") { none })

        var finished: String? = null
        val finishes = Events.eventSerivceFinished().subscribe { finished = it }
        closing += { finishes.dispose() }
        val served = order(customer, "101", 22.01, 41.0)
        // The salon bids, the customer selects the offer and starts the service, and the salon
        // ends it; the last step should raise the finished event with the order id.
        salonTakes(served, salon, customer)
        TestBackend.call("orders/start_serving", customer, "order_id" to served)
        TestBackend.call("orders/end_serving", salon, "order_id" to served)
        assertEquals(served, awaitMain("the end of the service") { finished })
    }

    @Test
    fun aCustomerWithAQuoteInTheNameSeesTheSalonsAround() {
        val salon = onlineSalon("+966550060021", 23.0, 42.0)
        val salonPhone = otherPhone(salon, 23.0, 42.0)
        awaitMain("the salon's socket to be accepted") { salonPhone.firstOrNull { it == "store_status 1" } }
        val customer = TestBackend.register("+966550060022", "customer", "latitude" to "23.01", "longitude" to "42.0")
        TestBackend.signedIn(customer)
        // Rewrites only the name in the stored user JSON, to one containing double quotes, and
        // leaves the rest as signing in stored it.
        Hawk.put("USER", JsonParser.parseString(Hawk.get<String>("USER")).asJsonObject
            .apply { addProperty("name", "Nora \"Rose\" Salem") }.toString())

        assertEquals(userId(salon), salonsAround().single().user_id.toString())
    }

    /** The salons that the signed-in customer's socket lists around them. */
    private fun salonsAround(): Array<MoveResponse> {
        val around = AtomicReference<Array<MoveResponse>>()
        // The listener is set before provider_notify_user is sent, so the answer has a receiver;
        // the client's disconnect is added to closing.
        SocketClient(app) { connected, client ->
            if (connected) {
                closing += { client.disconnect() }
                client.index_listen { around.set(it) }
                client.provider_notify_user()
            }
        }
        // An empty list does not end the wait; only a non-empty one is returned.
        return awaitMain("the salons around") { around.get()?.takeIf { it.isNotEmpty() } }
    }

    companion object {
        /** A verified salon offering the haircut, at this place, gone online. */
        fun onlineSalonAt(phone: String, lat: Double, lng: Double): String {
            val token = TestBackend.register(phone, "beautification_saloon")
            // Registers service 101 for the salon through the query string, with its iban and
            // position in the form fields.
            TestBackend.call("auth/enter_user_information?services[]=101", token,
                "iban" to "SA0380000000608010167519", "latitude" to "$lat", "longitude" to "$lng")
            TestBackend.call("auth/toggle_online", token)
            return token
        }

        /** The salon bids on the order and the customer selects that offer. */
        fun salonTakes(order: String, salon: String, customer: String) {
            TestBackend.call("orders/offers/create", salon, "order_id" to order, "bid" to "80")
            // Takes the first offer, which is this salon's when it is the only bidder.
            val offer = TestBackend.call("orders/offers?order_id=$order", customer).getAsJsonObject("data")
                .getAsJsonArray("offers")[0].asJsonObject.get("offer_id").asString
            TestBackend.call("orders/offers/select", customer, "offer_id" to offer)
        }

        fun order(customer: String, service: String, lat: Double, lng: Double): String {
            // Posted as a JSON body so that services goes as an array; the type NOW and cash
            // payment are fixed.
            val body = JsonObject().apply {
                addProperty("type", "NOW"); addProperty("payment_method", "cash")
                addProperty("latitude", "$lat"); addProperty("longitude", "$lng")
                add("services", JsonArray().apply { add(service) })
            }
            val request = Request.Builder().url("${TestBackend.base}/api/orders/create")
                .header("Authorization", "Bearer $customer")
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            // use closes the response, and an absent body throws at !!.
            OkHttpClient().newCall(request).execute().use {
                return JsonParser.parseString(it.body!!.string()).asJsonObject
                    .getAsJsonObject("data").getAsJsonObject("order").get("order_id").asString
            }
        }
    }
}
