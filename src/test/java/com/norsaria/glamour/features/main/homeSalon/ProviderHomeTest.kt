/*
 * Drives HomeActivity as a salon provider under Robolectric against the test backend. Before each
 * test, location permissions (background included) and a GPS fix at LAT/LNG are set. provider()
 * registers, signs in and optionally puts a provider online. order() and chosen() play the
 * customer through REST, while tracking() starts LocationService so the provider socket connects
 * and receives orders live. Tests tap the home fragment's bindings and poll with awaitMain, and
 * after each one the started activities are destroyed and the static socket is disconnected.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.services.MyLocationListener
import com.norsaria.glamour.utils.getUser
import io.socket.client.Manager
import io.socket.parser.Packet
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import android.widget.ListView
import android.widget.Spinner
import android.os.Looper
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.testing.TestBackend.nextStarted
import com.orhanobut.hawk.Hawk
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.norsaria.glamour.R
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The provider's home: going online, taking an order from a customer, and serving it. */
@RunWith(RobolectricTestRunner::class)
class ProviderHomeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Background location is granted by default.
        // aDeniedBackgroundLocationIsNotAskedForAgainOnResume denies it again before starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time and the same point the provider and orders use.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LAT; longitude = LNG; time = System.currentTimeMillis()
        })
    }

    /** A verified provider (IBAN and the haircut service) at the device's place; answers its token. */
    private fun provider(online: Boolean): String {
        // Builds the number from a prefix, 10 plus the counter, and the last digit of nanoTime.
        // For example, counter 0 and digit 7 give "+9665090000107". Customers use a different
        // prefix, so the two kinds do not collide on one counter value.
        val number = "+9665090000" + (10 + phone++) + (System.nanoTime() % 10)
        val token = TestBackend.register(number, "beautification_saloon", "iban" to "SA0380000000608010167519",
            "latitude" to "$LAT", "longitude" to "$LNG")
        // The query brackets are left unencoded. The service id is the one every order here asks
        // for.
        call("auth/enter_user_information?services[]=$HAIRCUT", token, "name" to "Salon")
        if (online) call("auth/toggle_online", token, "x" to "1")
        // The provider is signed in last, after all its details are set, so HomeActivity loads the
        // complete user.
        TestBackend.signedIn(token)
        return token
    }

    private fun user(token: String): JsonObject = call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user")

    /** The screens this test started: destroyed after it, so their subscriptions to Events don't act on later tests. */
    private val started = mutableListOf<ActivityController<HomeActivity>>()

    private fun home(): HomeActivity {
        // The drawer's version text being filled is taken as the sign that the home has finished
        // loading.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { started += it }.get()
        awaitMain("the drawer") { home.findViewById<TextView>(R.id.version).text.takeIf { it.isNotEmpty() } }
        return home
    }

    @After
    fun offline() {
        started.filterNot { it.get().isDestroyed }.forEach { it.destroy() }
        // The socket is static, so it is disconnected here to keep it from carrying into the next
        // test. tracking() waits on it being set.
        Socket.staticDisconnect()
    }

    /** A customer near the provider asks for a haircut (as the customer's app would); answers the order id. */
    private fun order(): Pair<String, String> {
        val customer = TestBackend.register("+9665010000" + (10 + phone++) + (System.nanoTime() % 10), "customer")
        // The customer stands 0.01 degrees north of the provider. A NOW order needs no due date.
        val body = """{"type":"NOW","services":["$HAIRCUT"],"latitude":"${LAT + 0.01}","longitude":"$LNG",""" +
            """"address":"King Fahd Road","payment_method":"cash"}"""
        val request = Request.Builder().url("${TestBackend.base}/api/orders/create")
            .header("Authorization", "Bearer $customer").post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response after its body is read.
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return customer to answer.getAsJsonObject("data").getAsJsonObject("order").get("order_id").asString
    }

    /** The order as its customer sees it. */
    private fun seen(customer: String, id: String): JsonObject =
        call("orders?order_id=$id", customer).getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject

    /** The customer picks this provider's offer (made through the API), so the provider is on the way. */
    private fun chosen(token: String): Pair<String, String> {
        val (customer, id) = order()
        call("orders/offers/create", token, "order_id" to id, "bid" to "80")
        // Takes the first offer on the order and selects it as the customer.
        val offer = call("orders/offers", customer, "order_id" to id).getAsJsonObject("data").getAsJsonArray("offers")[0]
        call("orders/offers/select", customer, "offer_id" to offer.asJsonObject.get("offer_id").asString)
        return customer to id
    }

    private fun yes() {
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_yes_button).performClick()
    }

    private fun shown(what: String, view: () -> View) = awaitMain(what) { view().takeIf { it.visibility == View.VISIBLE } }

    /** The location service's first move connects the provider socket; waits until the server knows it. */
    private fun tracking() {
        // Clearing lastLocation makes the next simulated fix, moved 0.001 degrees east, count as
        // the first move that connects the provider socket.
        Robolectric.buildService(LocationService::class.java).create()
        MyLocationListener.lastLocation = null
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LNG + 0.001 })
        val announced = AtomicBoolean()
        // Watches packets on the socket's manager until one mentions store_status.
        awaitMain("the provider socket") { Socket.mSocket }.io().on(Manager.EVENT_PACKET) {
            if ((it[0] as Packet<*>).data?.toString().orEmpty().contains("store_status")) announced.set(true)
        }
        awaitMain("the socket to announce the provider") { announced.get().takeIf { it } }
    }

    @Test
    fun anOrderArrivesOnTheSocketAndTheProviderSendsAnOffer() {
        provider(online = true)
        val fragment = home().homeFragment!!
        // The socket is connected before the order is created, so the order reaches the screen
        // live.
        tracking()
        val (customer, id) = order()
        shown("the new order") { fragment.binding.newOrderNew }
        fragment.binding.details.performClick()
        fragment.binding.sendOfferButton2.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.price).setText("75")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.confirm).performClick()
        yes()
        val offers = awaitMain("the offer") {
            call("orders/offers", customer, "order_id" to id).getAsJsonObject("data").getAsJsonArray("offers").takeIf { it.size() > 0 }
        }
        // Only the digits before any decimal point are compared, so an answer such as "75.00"
        // still matches.
        assertEquals("75", offers[0].asJsonObject.get("bid").asString.substringBefore('.'))
    }

    @Test
    fun aLoneDecimalPointAsTheOfferPriceIsCalledIncorrect() {
        provider(online = true)
        // Here the order exists before the home opens, so the fragment finds it on load without
        // tracking().
        order()
        val fragment = home().homeFragment!!
        shown("the new order") { fragment.binding.newOrderNew }
        fragment.binding.details.performClick()
        fragment.binding.sendOfferButton2.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.price).setText(".")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.confirm).performClick()
        toasted(R.string.your_price_is_incorrect)
    }

    @Test
    fun aDeniedBackgroundLocationIsNotAskedForAgainOnResume() {
        // The denial is set after @Before granted the permission, so it is this state the activity
        // sees.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        provider(online = false)
        val home = home()
        val asked = shadowOf(home).lastRequestedPermission
        // The activity asks with request code 2000 when it starts.
        assertEquals(2000, asked.requestCode)
        started.last().pause().resume()
        // The same request object after pause and resume means no new request was made.
        assertSame(asked, shadowOf(home).lastRequestedPermission)
    }

    @Test
    fun declinedOrdersLeaveTheProvidersHome() {
        val token = provider(online = true)
        order()
        val fragment = home().homeFragment!!
        shown("the new order") { fragment.binding.newOrderNew }
        fragment.binding.declineButton.performClick()
        yes()
        shown("the idle home") { fragment.binding.helloSection }
        // After declining, the backend reports no orders for this provider.
        assertEquals("no_orders", call("orders/has_orders", token).getAsJsonObject("data").get("result").asString)
    }

    @Test
    fun theProviderOnTheWayTellsTheCustomerSheHasArrived() {
        val (customer, id) = chosen(provider(online = true))
        val fragment = home().homeFragment!!
        shown("on the way") { fragment.binding.onWaySection }
        fragment.binding.sendNotification.performClick()
        yes()
        // The backend marks the arrival with "1" in service_provider_arrived.
        awaitMain("the arrival notice") { seen(customer, id).get("service_provider_arrived").asString.takeIf { it == "1" } }
    }

    @Test
    fun finishingTheServiceShowsTheBillAndRecordsTheCashPaid() {
        val (customer, id) = chosen(provider(online = true))
        // The customer starts the service before the home opens, so the fragment loads straight
        // into the service-time section.
        call("orders/start_serving", customer, "order_id" to id)
        val fragment = home().homeFragment!!
        shown("the service time") { fragment.binding.serviceTimeSection }
        fragment.binding.finishService.performClick()
        yes()
        val bill = awaitMain("the bill") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.payment_amount_take) != null } }
        // The bill comes prefilled with the backend's total, and confirming records it as the cash
        // paid, after which the order is FINISHED.
        assertEquals("92.00", bill.findViewById<EditText>(R.id.payment_amount_take).text.toString())
        bill.findViewById<Button>(R.id.confirm).performClick()
        yes()
        awaitMain("the payment") { seen(customer, id).takeIf { it.get("status").asString == "FINISHED" } }
    }

    @Test
    fun aCustomerCancellingSendsTheProviderBackToTheIdleHome() {
        val (customer, id) = chosen(provider(online = true))
        val fragment = home().homeFragment!!
        shown("on the way") { fragment.binding.onWaySection }
        // Tracking starts after the on-the-way section shows, so the customer's cancellation
        // reaches the screen through the socket.
        tracking()
        call("orders/cancel", customer, "order_id" to id, "reason_key" to "changed_my_mind", "message" to "")
        shown("the idle home") { fragment.binding.helloSection }
        assertEquals(View.GONE, fragment.binding.onWaySection.visibility)
    }

    @Test
    fun theProviderCancelsWithAReason() {
        val (customer, id) = chosen(provider(online = true))
        val fragment = home().homeFragment!!
        shown("on the way") { fragment.binding.onWaySection }
        fragment.binding.cancelOrder2.performClick()
        val reasons = fragment.binding.recyclerCancel
        // Picks the first reason once the list shows it, then sends and confirms.
        awaitMain("the reasons") { reasons.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.textCancel).performClick()
        fragment.binding.sendSuspend.performClick()
        yes()
        awaitMain("the cancellation") { seen(customer, id).takeIf { it.get("status").asString == "CANCELED" } }
    }

    /** Taps a row of the home's side drawer, once the drawer has been built from the server's details. */
    private fun row(home: HomeActivity, position: Int) {
        val list = home.findViewById<ListView>(R.id.left_drawer)
        // The drawer is filled from the server's details, so this waits until it has more rows
        // than position.
        awaitMain("the drawer rows") { list.adapter?.takeIf { it.count > position } }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    private fun toasted(text: Int) = awaitMain("the toast") {
        ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(text) }
    }

    @Test
    fun payingTheDuesSaysThereAreNoneOrShowsTheCheckoutsResult() {
        val token = provider(online = true)
        val home = home()
        row(home, 6)
        toasted(R.string.there_is_no_debt_to_pay)
        // The order is finished and paid in cash only after the first check, so the second tap on
        // row 6 finds dues and opens the checkout.
        val (customer, id) = chosen(token)
        call("orders/start_serving", customer, "order_id" to id)
        call("orders/end_serving", token, "order_id" to id)
        call("orders/customer_paid", token, "order_id" to id, "amount_paid" to "92")
        row(home, 6)
        val checkout = nextStarted(home)
        assertEquals(WebViewActivity::class.java.name, checkout.component!!.className)
        // the billing stand-in answers unpaid, which the web view hands back as RESULT_CANCELED
        shadowOf(home).receiveResult(checkout, Activity.RESULT_CANCELED, Intent())
        toasted(R.string.someError)
    }

    @Test
    fun aSuggestedServiceIsSent() {
        provider(online = false)
        val home = home()
        row(home, 8)
        val dialog = awaitMain("the suggestion form") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.dialog_subject) != null } }
        dialog.findViewById<Spinner>(R.id.dialog_category_spinner).setSelection(1)
        // Running the looper lets whatever the selection posts finish before the fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<EditText>(R.id.dialog_subject).setText("Henna")
        dialog.findViewById<EditText>(R.id.dialog_notes).setText("Henna for occasions")
        dialog.findViewById<Button>(R.id.dialog_send_button).performClick()
        toasted(R.string.sent_successfully)
    }

    @Test
    fun aMessageToUsIsSent() {
        provider(online = false)
        val home = home()
        // The provider's drawer puts contact at row 10, while the customer's has it at 11.
        row(home, 10)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_subject).setText("Payments")
        dialog.findViewById<EditText>(R.id.dialog_notes).setText("When is my balance paid?")
        dialog.findViewById<Button>(R.id.dialog_send_button).performClick()
        toasted(R.string.sent_successfully)
    }

    @Test
    fun choosingALanguageRestartsTheAppInIt() {
        provider(online = false)
        Hawk.put("Lang", "ar")
        val home = home()
        row(home, 9)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.language_english).performClick()
        assertEquals("en", Hawk.get<String>("Lang"))
        // Only requires that some activity was started after the choice.
        nextStarted(home)
    }

    @Test
    fun signingOutEndsTheSessionOnTheServer() {
        val token = provider(online = true)
        val home = home()
        row(home, 12)
        yes()
        assertEquals(AccountActivity::class.java.name, nextStarted(home).component!!.className)
        // Signing out leaves the token rejected as token_invalid, while a removed account makes
        // get_user answer "fail".
        assertEquals("token_invalid", call("auth/get_user", token).getAsJsonObject("errors").get("global").asString)
    }

    @Test
    fun removingTheAccountDeletesItOnTheServer() {
        val token = provider(online = false)
        val home = home()
        row(home, 13)
        yes()
        assertEquals(AccountActivity::class.java.name, nextStarted(home).component!!.className)
        assertEquals("fail", call("auth/get_user", token).get("message").asString)
    }

    @Test
    fun theMapsFirstFixIsKeptAndStartsTrackingAnOnlineProvider() {
        provider(online = true)
        home()
        // The first map fix is stored on the signed-in user. Then, since the provider is online,
        // the home starts LocationService.
        val kept = awaitMain("the first fix") { getUser()?.takeIf { it.latLocation == LAT } }
        assertEquals(LNG, kept.longLocation!!, 1e-6)
        assertEquals(LocationService::class.java.name, awaitMain("the location service") {
            shadowOf(app).nextStartedService?.component?.className
        })
    }

    @Test
    fun theOnlineSwitchPutsTheProviderOnlineAndStartsTracking() {
        val token = provider(online = false)
        val home = home()
        // Tapping the switch must set online to "1" on the backend and start LocationService.
        home.homeFragment!!.binding.online2.performClick()
        awaitMain("online") { user(token).get("online").asString.takeIf { it == "1" } }
        assertEquals(LocationService::class.java.name, awaitMain("the location service") {
            shadowOf(app).nextStartedService?.component?.className
        })
    }

    /**
     * LAT and LNG are the same Riyadh point that Riyadh.kt uses. phone is the counter that
     * provider() and order() bump for each new number.
     */
    companion object {
        const val LAT = 24.7136
        const val LNG = 46.6753
        const val HAIRCUT = "101"
        private var phone = 0
    }
}
