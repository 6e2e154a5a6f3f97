/*
 * Tests the payment methods screen against the test backend: saved cards, the default checkbox,
 * deletion after confirmation, and adding a card through the web view. customer() registers cards
 * by running card_registration checkouts and following each checkout page to the URL it moves on
 * to, with Billing paid switched on only for that. row() polls until the recycler binds a row.
 * addCard() clicks add, builds the started WebViewActivity, feeds it the page's next URL and hands
 * its result back to the screen by hand. The @After hook sets Billing back to unpaid so a paid
 * state never carries into the next test.
 */
package com.norsaria.glamour.features.main.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.norsaria.glamour.R
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.nextStarted
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Billing

/** The payment methods screen: the saved cards, the default one, deleting, and adding a card in the web view. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    @After
    fun unpaid() = Billing.setPaid(false)

    /** The payment provider's checkout page, fetched as the web view would: answers the URL it moves on to. */
    private fun pageMovesOnTo(url: String): String {
        // execute() blocks the test thread until the page arrives; use closes the response once
        // its body is read.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // The capture takes everything after url= up to the next double quote, so for url=ABC" it
        // answers ABC; a page without such a match throws on the !!.
        return Regex("url=([^\"]+)\"").find(html)!!.groupValues[1]
    }

    private fun cards(token: String): JsonArray =
        TestBackend.call("auth/payment_methods", token).getAsJsonObject("data").getAsJsonArray("payment_methods")

    /** A signed-in customer holding [count] cards registered with the payment provider. */
    private fun customer(phone: String, count: Int): String {
        val token = TestBackend.register(phone, "customer")
        Billing.setPaid(true)
        repeat(count) {
            // Following each checkout page while Billing is paid registers one card per round, so
            // count 2 leaves two cards and count 0 leaves none.
            val checkout = TestBackend.call("payments/checkout", token, "type" to "card_registration", "amount" to "1.0")
            pageMovesOnTo(checkout.getAsJsonObject("data").getAsJsonObject("response").getAsJsonObject("result")
                .getAsJsonObject("checkoutData").get("postUrl").asString)
        }
        Billing.setPaid(false)
        // Signing in comes after the cards exist, so the screen opened next lists them on its
        // first load.
        TestBackend.signedIn(token)
        return token
    }

    private fun open(): PaymentMethodsActivity =
        Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()

    /** The row, scrolled to once listed. */
    private fun row(screen: Activity, position: Int): View = awaitMain("card row $position") {
        val list = screen.findViewById<RecyclerView>(R.id.paymentMethods_recycler)
        // Scrolling happens only once the adapter has the item, and idling 16 ms lets the recycler
        // lay the row out; the block is null until the holder is bound.
        if (list.adapter!!.itemCount > position) list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        list.findViewHolderForAdapterPosition(position)
    }.itemView

    @Test
    fun theCheckedCardBecomesTheDefault() {
        val token = customer("+966512000001", 2)
        val screen = open()
        row(screen, 1).findViewById<View>(R.id.default_checkbox).performClick()
        // The backend gives is_default as the string "1" or "0"; polling allows for the screen's
        // request finishing after the click returns.
        awaitMain("the second card to be the default") { cards(token)[1].asJsonObject.get("is_default").asString.takeIf { it == "1" } }
        assertEquals("0", cards(token)[0].asJsonObject.get("is_default").asString)
    }

    @Test
    fun aCardIsDeletedOnceConfirmed() {
        val token = customer("+966512000002", 2)
        val screen = open()
        row(screen, 1).findViewById<View>(R.id.delete_button).performClick()
        awaitMain("the question") { ShadowDialog.getLatestDialog() }.findViewById<View>(R.id.dialog_yes_button).performClick()
        // The card must be gone on the backend and the list must shrink to one row; each is polled
        // on its own.
        awaitMain("the card to be deleted") { cards(token).takeIf { it.size() == 1 } }
        awaitMain("the row to go") {
            screen.findViewById<RecyclerView>(R.id.paymentMethods_recycler).adapter!!.itemCount.takeIf { it == 1 }
        }
    }

    /** Adds a card in the web view: the provider's page ends on the result URL, which decides. */
    private fun addCard(screen: PaymentMethodsActivity): Int {
        screen.findViewById<View>(R.id.add_credit_card_button).performClick()
        val intent = nextStarted(screen)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.payment_web_view)
        // Calling doUpdateVisitedHistory with the URL the provider's page moves on to acts as the
        // web view's navigation; the activity must finish on it, with a result code that follows
        // Billing's paid state.
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, pageMovesOnTo(shadowOf(view).lastLoadedUrl), false)
        assertEquals(true, web.isFinishing)
        // The finished web view's code and intent are passed to the screen by hand, as Robolectric
        // does not deliver them itself.
        shadowOf(screen).receiveResult(intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        return shadowOf(web).resultCode
    }

    @Test
    fun aCardIsAddedOnlyWhenTheProviderAcceptsIt() {
        val token = customer("+966512000003", 0)
        val screen = open()
        awaitMain("the empty list") { screen.findViewById<View>(R.id.no_data_view).takeIf { it.visibility == View.VISIBLE } }

        // With Billing unpaid the web view cancels and no card is stored; once paid it answers
        // RESULT_OK and one card exists.
        assertEquals(Activity.RESULT_CANCELED, addCard(screen))
        assertEquals(0, cards(token).size())

        Billing.setPaid(true)
        assertEquals(Activity.RESULT_OK, addCard(screen))
        // Waiting for row 0 to bind makes sure the list has refreshed before the empty view's
        // visibility is read.
        row(screen, 0)
        assertEquals(1, cards(token).size())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.no_data_view).visibility)
    }

    @Test
    fun aRecreatedScreenOpensNoCheckoutOfItsOwn() {
        customer("+966512000004", 0)
        val controller = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup()
        addCard(controller.get())

        controller.recreate()
        val screen = controller.get()
        awaitMain("the empty list") { screen.findViewById<View>(R.id.no_data_view).takeIf { it.visibility == View.VISIBLE } }
        // Fifty rounds of idling and 20 ms sleeps, about one second, give any checkout the
        // recreated screen might start time to appear as a started activity.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The recreated screen must start no activity of its own.
        assertNull(shadowOf(screen).nextStartedActivity)
        controller.destroy()
    }
}
