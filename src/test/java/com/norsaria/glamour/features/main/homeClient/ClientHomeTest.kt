/*
 * Drives MainActivity under Robolectric against the test backend, with the test playing the
 * provider through direct API calls. start() fakes permissions, a GPS fix and connectivity, then
 * registers and signs in a fresh customer before building the activity. The helpers ordered(),
 * offered() and selected() each call the one before, so a test can begin at any stage of an
 * order's life. Each stage is reached through the UI and confirmed by polling with awaitMain until
 * the screen or the backend shows it. Every activity started is recorded and destroyed after the
 * test.
 */
package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.RiyadhGeocoder
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.call
import com.norsaria.glamour.testing.TestBackend.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.norsaria.glamour.features.main.payment.WebViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend

/** The customer's home: the map, the order form and the order's life, with the test acting as the provider. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RiyadhGeocoder::class])
class ClientHomeTest {
    /**
     * Set by start(). order(), status() and the direct calls use it, so they need start() to have
     * run first.
     */
    private lateinit var token: String
    /**
     * Set by start(). home, view() and refresh() read it, so they fail with an
     * uninitialized-property error before start().
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val home get() = controller.get()
    /** The screens this test started: destroyed after it, so their subscriptions to Events don't act on later tests. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Skips controllers that are already destroyed, such as the one
     * leavingDuringTheServiceStopsItsTimer destroys itself.
     */
    @After
    fun close() = started.filterNot { it.get().isDestroyed }.forEach { it.destroy() }

    /**
     * Takes the last eight digits of nanoTime, left-padded with '1'. For example, a remainder of
     * 4321 gives "+966511114321". Two calls in one test differ only because nanoTime has moved
     * between them.
     */
    private fun phone() = "+9665" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1')

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The permission, the enabled provider and the simulated fix let the screen locate the
        // device, and the Riyadh point then goes through RiyadhGeocoder (enabled by @Config).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753 })
        // Sticky, so any receiver the activity registers later for this action still receives it.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The user is registered and signed in before the activity is built, so MainActivity
        // starts as this signed-in customer.
        token = TestBackend.register(phone(), "customer")
        TestBackend.signedIn(token)
        // setup() runs the activity through create, start and resume, and the controller is kept
        // for close().
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
        return home
    }

    /** A verified provider near the customer, online, offering the haircut; answers its token. */
    private fun provider(): String {
        val phone = phone()
        call("auth/enter_phone_number", null, "phone" to phone)
        call("auth/verify_code", null, "phone" to phone, "code" to Backend.api().lastCode(phone))
        // Placed at the same point as the customer's simulated fix and offering service 101, the
        // haircut that ordered() selects.
        val t = call("auth/enter_user_information?services[]=101", null, "phone" to phone, "user_type" to "beauty_expert",
            "name" to "Pro", "iban" to "SA0380000000608010167519", "latitude" to "24.7136", "longitude" to "46.6753")
            .getAsJsonObject("data").getAsJsonObject("user").get("token").asString
        // Only the provider's own token is needed here, so no screen is signed in as the provider.
        call("auth/toggle_online", t)
        return t
    }

    /**
     * Recursively collects the root and every descendant with the id, in depth-first order.
     * findViewById would stop at the first match, but the checkbox id repeats in every service
     * row. The cast is unchecked, so a wrong T fails only where the caller uses the view.
     */
    private fun <T : View> views(root: View, id: Int): List<T> =
        (if (root.id == id) listOf(root as T) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views<T>(g.getChildAt(it), id) } } ?: emptyList())

    private fun <T : View> view(id: Int): T = home.findViewById(id)

    /**
     * has_orders may give no "order", a JSON null or a non-object there. takeIf maps all three to
     * null, so status() is null when the customer has no order.
     */
    private fun order(): JsonObject? = call("orders/has_orders", token).getAsJsonObject("data").get("order")
        ?.takeIf { it.isJsonObject }?.asJsonObject

    private fun status() = order()?.get("status")?.asString

    /**
     * Assumes the latest dialog is showing and has the yes button. Otherwise this throws instead
     * of waiting.
     */
    private fun yes() = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_yes_button).performClick()

    /** Back to the home screen, as a user returning to the app: the order is read again. */
    private fun refresh() {
        // Drives the lifecycle without recreating the activity, so the same instance and views
        // stay valid for later lookups.
        controller.pause().stop().restart().start().resume()
    }

    /** Picks the haircut, waits for the address, and orders (now, unless [pick] books); answers the order id. */
    private fun ordered(pick: () -> Unit = {}): String {
        start()
        // Waits until the geocoded street reaches the address field, so the order carries the
        // device's location.
        awaitMain("address") { view<TextView>(R.id.textView28).text.toString().takeIf { it == RiyadhGeocoder.STREET } }
        // Each list fills asynchronously, so every step waits for its first row: first category,
        // then first service group, then the haircut's checkbox.
        awaitMain("categories") { view<RecyclerView>(R.id.categoriesRecyclerView).findViewHolderForAdapterPosition(0) }
            .itemView.performClick()
        awaitMain("the cutting services") { view<RecyclerView>(R.id.services_recycler_view).findViewHolderForAdapterPosition(0) }
            .itemView.performClick()
        awaitMain("the haircut") { views<View>(view(R.id.services_recycler_view), R.id.service_checkbox).firstOrNull() }.performClick()
        pick()
        // button13 submits the form. pick() has already run, so a booking is set before this
        // click.
        view<View>(R.id.button13).performClick()
        // Pulls the first order_id digits out of the customer's orders listing, polling until one
        // exists. For example, "order_id":"57" gives "57".
        return awaitMain("the order") { Regex("\"order_id\":\"(\\d+)").find(call("orders", token).toString())?.groupValues?.get(1) }
    }

    /** A provider bids; the offer card shows on the home screen. */
    private fun offered(pick: () -> Unit = {}): Pair<String, String> {
        // The provider exists and is online before ordered() creates the order.
        val pt = provider()
        val id = ordered(pick)
        call("orders/offers/create", pt, "order_id" to id, "bid" to "80")
        // The bid was made through the API, not the screen, so the home must be read again to show
        // it.
        refresh()
        awaitMain("the offer card") { view<RecyclerView>(R.id.picker2).findViewHolderForAdapterPosition(0) }
        return id to pt
    }

    /** The customer accepts the offer; the provider is on the way. */
    private fun selected(pick: () -> Unit = {}): Pair<String, String> {
        val got = offered(pick)
        // button3 on the offer card accepts it, and yes() confirms.
        awaitMain("the offer card") { view<RecyclerView>(R.id.picker2).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.button3).performClick()
        yes()
        awaitMain("the provider on the way") { view<View>(R.id.on_the_way_section).takeIf { it.visibility == View.VISIBLE } }
        // The screen's state is checked against the backend's status.
        assertEquals("SERVICE_PROVIDER_IS_ON_HIS_WAY", status())
        return got
    }

    @Test
    fun homeShowsServicesAndTheAddressOfTheDevice() {
        start()
        awaitMain("address") { view<TextView>(R.id.textView28).text.toString().takeIf { it == RiyadhGeocoder.STREET } }
        // Expects exactly three categories from the backend.
        awaitMain("categories") { view<RecyclerView>(R.id.categoriesRecyclerView).adapter!!.itemCount.takeIf { it == 3 } }
        view<View>(R.id.textView28).performClick()
        // Tapping the address opens a dialog holding a map view.
        awaitMain("the place picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.map) }
    }

    @Test
    fun anOrderWithoutServicesIsRefused() {
        start()
        awaitMain("address") { view<TextView>(R.id.textView28).text.toString().takeIf { it == RiyadhGeocoder.STREET } }
        view<View>(R.id.button13).performClick()
        // The refusal shows as a toast, and the backend confirms no order was created.
        assertEquals(home.getString(R.string.requiredServices), ShadowToast.getTextOfLatestToast())
        assertEquals(null, order())
    }

    @Test
    fun addingACardOpensTheCheckoutAndAnUnpaidOneFails() {
        start()
        view<View>(R.id.linearLayout16).performClick()
        view<View>(R.id.add_credit_card_button).performClick()
        // The card screen is expected to launch the checkout web view with a URL under the
        // backend's /pay/ path.
        val checkout = nextStarted(home)
        assertEquals(WebViewActivity::class.java.name, checkout.component!!.className)
        assertTrue(checkout.getStringExtra("URL")!!.startsWith(TestBackend.base + "/pay/"))
        // A cancelled result stands for an unpaid checkout, which the screen reports with the
        // generic error toast.
        shadowOf(home).receiveResult(checkout, android.app.Activity.RESULT_CANCELED, Intent())
        awaitMain("the answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.someError) } }
    }

    @Test
    fun orderingNowSendsTheOrderAndWaitsForOffers() {
        provider()
        ordered()
        assertEquals("RECEIVING_OFFERS", status())
    }

    @Test
    fun bookingForTomorrowSendsAScheduledOrder() {
        provider()
        ordered {
            view<View>(R.id.buttonBooking).performClick()
            // mdtp_ok lives in the picker library's resources, so its id is looked up by name and
            // serves both pickers.
            val ok = home.resources.getIdentifier("mdtp_ok", "id", home.packageName)
            view<View>(R.id.textView36).performClick()
            val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1) }
            awaitMain("the date picker") { home.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog? }.apply {
                // Selects tomorrow on the picker and confirms it. The time picker below is
                // confirmed with its default time.
                onDayOfMonthSelected(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE))
                requireView().findViewById<View>(ok).performClick()
            }
            view<View>(R.id.textView35).performClick()
            awaitMain("the time picker") { home.supportFragmentManager.findFragmentByTag("Timepickerdialog") as TimePickerDialog? }
                .requireView().findViewById<View>(ok).performClick()
        }
        val order = call("orders?type=SCHEDULED", token).toString()
        // The whole answer is the assertion message, so a failure shows what the backend returned.
        assertTrue(order, order.contains("\"type\":\"SCHEDULED\"") && order.contains("\"status\":\"RECEIVING_OFFERS\""))
    }

    @Test
    fun selectingAnOfferBringsTheProvider() {
        selected()
        assertEquals("Pro", view<TextView>(R.id.teacher_user_name).text.toString())
    }

    @Test
    fun theProviderOnTheWayShowsAnArrivalCountdown() {
        val (_, pt) = selected()
        // Connects to the backend's socket as the provider, reporting a point about 0.01 degrees
        // north and east of the customer. The screen is expected to turn this into an HH:MM:SS
        // countdown.
        val socket = io.socket.client.IO.socket(TestBackend.base)
        socket.on(io.socket.client.Socket.EVENT_CONNECT) {
            // Emitted from the connect handler so it is sent only once the connection exists.
            socket.emit("send_user_info", """{"token":"$pt","latitude":"24.7236","longitude":"46.6853"}""")
        }
        socket.connect()
        try {
            awaitMain("the countdown") { view<TextView>(R.id.time_expected).text.toString().takeIf { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) } }
        } finally {
            // Disconnecting in finally keeps the socket from outliving the test even when the wait
            // fails.
            socket.disconnect()
        }
    }

    @Test
    fun theServiceStartsOnceTheProviderArrived() {
        val (id, pt) = selected()
        // The arrival is sent through the API, so refresh() makes the screen read it, and the
        // start button turns fully opaque.
        call("orders/notify_customer_service_provider_is_here", pt, "order_id" to id)
        refresh()
        awaitMain("arrival") { view<View>(R.id.start_lesson).takeIf { it.alpha == 1f } }
        assertEquals(home.getString(R.string.The_service_provider_is_in_the_desired_location), view<TextView>(R.id.time_expected).text)
        // Starting the service is confirmed with yes(), then the status and the visible timer are
        // both checked.
        view<View>(R.id.start_lesson).performClick()
        yes()
        awaitMain("the service to start") { status().takeIf { it == "SERVICE_STARTED" } }
        awaitMain("the timer") { view<View>(R.id.time_display).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun leavingDuringTheServiceStopsItsTimer() {
        val (id, pt) = selected()
        call("orders/notify_customer_service_provider_is_here", pt, "order_id" to id)
        call("orders/start_serving", token, "order_id" to id)
        awaitMain("the timer") { view<View>(R.id.time_display).takeIf { it.visibility == View.VISIBLE } }
        // Destroys the screen while its timer runs, then advances the main looper two seconds so
        // any pending timer callbacks run after destroy. The test passes if none throws.
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun cancellingWithAReasonCancelsTheOrder() {
        val (id, _) = selected()
        // Picks the first cancel reason, sends it and confirms, then polls the backend for
        // CANCELED.
        view<View>(R.id.cancel_button).performClick()
        awaitMain("the reasons") { view<RecyclerView>(R.id.recyclerCancel).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.textCancel).performClick()
        view<View>(R.id.sendSuspend).performClick()
        yes()
        awaitMain("the cancel") { call("orders?order_id=$id", token).toString().takeIf { it.contains("\"CANCELED\"") } }
    }

    @Test
    fun aFinishedServiceShowsTheBillAndTakesTheRating() {
        // linearLayout16 picks card payment, as in addingACardOpensTheCheckoutAndAnUnpaidOneFails,
        // so finishing leads to the card checkout.
        val (id, pt) = selected { view<View>(R.id.linearLayout16).performClick() } // paid by card
        call("orders/notify_customer_service_provider_is_here", pt, "order_id" to id)
        call("orders/start_serving", token, "order_id" to id)
        awaitMain("the timer") { view<View>(R.id.time_display).takeIf { it.visibility == View.VISIBLE } }
        call("orders/end_serving", pt, "order_id" to id)
        // The bill is recognised among dialogs by its rating bar. The backend answers 92.00 for
        // this order.
        val bill = awaitMain("the bill") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.bill_rating_bar) != null } }
        assertEquals("92.00 " + home.getString(R.string.SAR), bill.findViewById<TextView>(R.id.payment_amount2).text.toString())
        val options = bill.findViewById<android.widget.Spinner>(R.id.rating_spinner)
        // Calls the spinner's listener directly with position 1 to choose a rating option.
        options.onItemSelectedListener!!.onItemSelected(options, null, 1, 1)
        bill.findViewById<android.widget.RatingBar>(R.id.bill_rating_bar).rating = 4f
        bill.findViewById<View>(R.id.confirm).performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted(home).component!!.className) // the card checkout, after the rating
        // The provider's first review must carry the rating of 4, formatted "4.00".
        awaitMain("the rating in the provider's reviews") {
            call("auth/get_user", pt).getAsJsonObject("data").getAsJsonObject("user").getAsJsonObject("rating_details")
                .getAsJsonArray("reviews").firstOrNull()?.asJsonObject?.get("rating")?.asString?.takeIf { it == "4.00" }
        }
    }

    /**
     * Builds the row's view from the adapter and fires the list's item click, so the drawer need
     * not be opened. Rows are fixed positions: 6 pays dues, 8 suggests a service, 10 picks the
     * language, 11 contacts, 12 shares, 13 logs out and 14 removes the account.
     */
    private fun drawer(row: Int) {
        val list = view<ListView>(R.id.left_drawer)
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
    }

    @Test
    fun payingDuesWithoutDebtSaysSo() {
        start()
        drawer(6)
        awaitMain("the answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.there_is_no_debt_to_pay) } }
    }

    @Test
    fun contactUsSendsTheMessage() {
        start()
        drawer(11)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.dialog_subject).text = "Hello"
        dialog.findViewById<TextView>(R.id.dialog_notes).text = "A question"
        dialog.findViewById<View>(R.id.dialog_send_button).performClick()
        awaitMain("the answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.sent_successfully) } }
    }

    @Test
    fun aSecondContactMessageWaitsForItsOwnAnswer() {
        start()
        for (subject in listOf("Hello", "Again")) {
            drawer(11)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(R.id.dialog_subject).text = subject
            dialog.findViewById<TextView>(R.id.dialog_notes).text = "A question"
            // Right after the click the count is unchanged, so the answer arrives asynchronously.
            // After the wait exactly one toast has been added, so each send gets its own answer
            // and the second send is not answered twice.
            val toasts = ShadowToast.shownToastCount()
            dialog.findViewById<View>(R.id.dialog_send_button).performClick()
            assertEquals(toasts, ShadowToast.shownToastCount())
            awaitMain("the answer") { ShadowToast.shownToastCount().takeIf { it > toasts } }
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun suggestingAServiceSendsIt() {
        start()
        drawer(8)
        val dialog = awaitMain("the dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.dialog_category_spinner) != null } }
        dialog.findViewById<android.widget.Spinner>(R.id.dialog_category_spinner).setSelection(1)
        dialog.findViewById<TextView>(R.id.dialog_subject).text = "Henna"
        dialog.findViewById<TextView>(R.id.dialog_notes).text = "Please"
        dialog.findViewById<View>(R.id.dialog_send_button).performClick()
        awaitMain("the answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.sent_successfully) } }
    }

    @Test
    fun choosingEnglishRestartsTheAppInEnglish() {
        // Arabic is stored before start, so tapping English is a real change and the app must
        // restart into SplashActivity.
        com.orhanobut.hawk.Hawk.put("Lang", "ar")
        start()
        drawer(10)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.language_english).performClick()
        assertEquals("en", com.orhanobut.hawk.Hawk.get<String>("Lang"))
        val restart = awaitMain("the restart") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(com.norsaria.glamour.features.splash.SplashActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun shareOffersTheStoreLink() {
        start()
        drawer(12)
        val chooser = nextStarted(home)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent whose text ends with this package's id.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + home.packageName))
    }

    @Test
    fun logoutAndRemovingTheAccountReturnToPhoneEntry() {
        // Each pass starts a fresh customer and screen. Both logout and removal leave the token
        // unusable, and get_user answers "fail".
        for (row in listOf(13, 14)) {
            start()
            drawer(row)
            yes()
            assertEquals(AccountActivity::class.java.name, nextStarted(home).component!!.className)
            assertEquals("fail", call("auth/get_user", token).get("message").asString)
        }
    }
}
