/*
 * Tests the salon details screen against the test backend. openSalon registers a new salon and a
 * customer, signs the customer in, opens the screen with SALON_USER_ID and SALON_ORDER_SHOW
 * extras, and waits for the salon's name. The tests cover the tab pager, the favourite heart,
 * restoring the screen from a parcelled state bundle, and booking a chosen service with the
 * address from the location dialog. One booking pays the default way and the other with a card
 * added through the web view. controller is set by each openSalon call and reused by the restore
 * test; the @After hook sets Billing back to unpaid.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norsaria.glamour.R
import com.norsaria.glamour.features.main.RiyadhGeocoder
import com.norsaria.glamour.features.main.salonDetails.information.InformationFragment
import com.norsaria.glamour.features.main.salonDetails.services.ServicesFragment
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.nextStarted
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.Billing

/** A customer opens a salon's page: its details and tabs, the favourite heart, and booking from it. */
@RunWith(RobolectricTestRunner::class)
class SalonDetailsTest {
    @After
    fun unpaid() = Billing.setPaid(false)

    /**
     * Reads the id of the token's own account from auth/get_user.
     */
    private fun userId(token: String) =
        TestBackend.call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user").get("user_id").asString

    /**
     * Holds the activity's controller so a test can drive the same page through pause, stop, save
     * and destroy.
     */
    private lateinit var controller: ActivityController<SalonDetailsActivity>

    /** A signed-in customer, and the page of a new salon opened with the given SALON_ORDER_SHOW. */
    private fun openSalon(customerPhone: String, salonPhone: String, show: String): Pair<SalonDetailsActivity, String> {
        // Only the salon's id is kept; the customer registers and signs in after it, so the page
        // opens as the customer.
        val salonId = userId(TestBackend.register(salonPhone, "beautification_saloon"))
        val customer = TestBackend.register(customerPhone, "customer")
        TestBackend.signedIn(customer)
        val intent = Intent(RuntimeEnvironment.getApplication(), SalonDetailsActivity::class.java)
            .putExtra("SALON_USER_ID", salonId).putExtra("SALON_ORDER_SHOW", show)
        controller = Robolectric.buildActivity(SalonDetailsActivity::class.java, intent).setup()
        val activity = controller.get()
        // The name text stays empty until the salon's details load, so every test waits here
        // before touching the page.
        awaitMain("the salon's name") { activity.findViewById<TextView>(R.id.textName).text.takeIf { it.isNotEmpty() } }
        return activity to customer
    }

    @Test
    fun theSalonsPageShowsItsDetailsAndTabs() {
        val (page, _) = openSalon("+966511000001", "+966511000002", "N")
        // The expected name is "Test" followed by the type the salon registered with.
        assertEquals("Test beautification_saloon", page.findViewById<TextView>(R.id.textName).text.toString())
        assertEquals(page.getString(R.string.salon), page.findViewById<TextView>(R.id.textType).text.toString())
        val pager = page.findViewById<ViewPager>(R.id.mViewPager)
        page.findViewById<TextView>(R.id.textViewComments).performClick()
        // The tabs are pager pages, comments at item 1 and information at item 2; polling allows
        // the page change to settle after the click.
        awaitMain("the comments tab") { pager.currentItem.takeIf { it == 1 } }
        page.findViewById<TextView>(R.id.textViewInformation).performClick()
        awaitMain("the information tab") { pager.currentItem.takeIf { it == 2 } }
        // With SALON_ORDER_SHOW "N" the booking bottom sheet is expected to stay hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.bottom_sheet).visibility)
    }

    @Test
    fun theHeartAddsTheSalonToTheFavourites() {
        val (page, customer) = openSalon("+966511000003", "+966511000004", "N")
        page.findViewById<View>(R.id.fav_image).performClick()
        awaitMain("the salon among the favourites") {
            TestBackend.call("favorites", customer).getAsJsonObject("data").getAsJsonArray("favorite_providers")
                .takeIf { it.size() == 1 }
        }
    }

    /** The services of the first category's first sub-category, as the services tab holds them. */
    private fun services(page: SalonDetailsActivity) = awaitMain("the services tab's categories") {
        // singleOrNull is null while no ServicesFragment, or more than one, is attached, and
        // children is null until loaded; [0] and !! then take the first category's first
        // sub-category.
        page.supportFragmentManager.fragments.filterIsInstance<ServicesFragment>().singleOrNull()?.children
    }[0]!!.children!![0].services?.map { it.name }

    @Test
    fun aSalonsPageRestoredAfterTheAppWasClosedStillShowsItsTabs() {
        val (page, _) = openSalon("+966511000009", "+966511000010", "N")
        val pager = page.findViewById<ViewPager>(R.id.mViewPager)
        // The service names are taken before the state is saved, to compare with what the restored
        // page lists.
        val services = services(page)!!
        page.findViewById<TextView>(R.id.textViewInformation).performClick()
        awaitMain("the information tab") { pager.currentItem.takeIf { it == 2 } }

        // The system keeps the screen's state as a parcel when it closes the app in the background.
        val saved = Bundle()
        // pause, stop, saveInstanceState and destroy run in the order the system uses when it
        // drops a backgrounded activity.
        controller.pause().stop().saveInstanceState(saved).destroy()
        // Writing the bundle to a parcel and reading it back from position 0 makes every saved
        // value go through parcelling instead of passing live object references to the new
        // activity.
        val parcel = Parcel.obtain().apply { saved.writeToParcel(this, 0); setDataPosition(0) }
        val again = Robolectric.buildActivity(SalonDetailsActivity::class.java, page.intent)
            .setup(Bundle.CREATOR.createFromParcel(parcel)).get()
        // The information tab's view exists only once the restored fragment is attached, and
        // singleOrNull also requires it to be the only one.
        val information = awaitMain("the information tab's counts") {
            again.supportFragmentManager.fragments.filterIsInstance<InformationFragment>().singleOrNull()?.view
        }
        // The restored tab must show the orders count the first page loaded, and the services tab
        // must list the same names.
        assertEquals(page.data?.user?.ordersCount, information.findViewById<TextView>(R.id.textView69).text.toString())
        assertEquals(services, services(again))
    }

    /** Chooses the first service of the first sub-category, and the map's centre on the device as the address. */
    private fun chooseServiceAndAddress(page: SalonDetailsActivity) {
        // The first sub-category of the first category opens; its first service is chosen.
        val subCategories = page.binding.servicesRecyclerView
        // Clicking the first sub-category row opens it; the services list nested in that row is
        // then polled until its first holder is bound.
        awaitMain("the salon's services") { subCategories.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val services = awaitMain("a sub-category's services") {
            subCategories.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<RecyclerView>(R.id.services_recycler_view).findViewHolderForAdapterPosition(0)
        }
        services.itemView.findViewById<CheckBox>(R.id.service_checkbox).performClick()

        // The address is the map's centre on the customer's location.
        page.findViewById<View>(R.id.textView28).performClick()
        val dialog = awaitMain("the location dialog") { ShadowDialog.getLatestDialog() }
        // The dialog is confirmed only once the page's centred location is set and its latitude is
        // above 24, so ok takes the customer's location.
        awaitMain("the map on the customer's location") { page.centeredLocation?.takeIf { it.latitude > 24 } }
        dialog.findViewById<View>(R.id.ok).performClick()
        // The address text fills only after ok; waiting here keeps callers from booking with an
        // empty address.
        awaitMain("the address") { page.findViewById<TextView>(R.id.textView28).text.takeIf { it.isNotEmpty() } }

    }

    @Test
    @Config(shadows = [RiyadhGeocoder::class])
    fun aCustomerBooksAServiceFromTheSalonsPage() {
        // Called before the page opens, so the location the map centres on is in place; the
        // shadowed geocoder's STREET is what the order must store.
        RiyadhGeocoder.deviceInRiyadh()
        val (page, customer) = openSalon("+966511000005", "+966511000006", "Y")

        chooseServiceAndAddress(page)
        page.findViewById<View>(R.id.button13).performClick()
        // The page finishes once the order is placed; its viewModel then holds orderId, which is
        // read back from the backend with the customer's token.
        awaitMain("the order to be placed") { page.isFinishing.takeIf { it } }
        val order = TestBackend.call("orders?order_id=" + page.viewModel.orderId, customer)
            .getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject
        assertEquals(RiyadhGeocoder.STREET, order.get("address").asString)
    }

    @Test
    @Config(shadows = [RiyadhGeocoder::class])
    fun aCardAddedOnTheSalonsPagePaysTheBooking() {
        RiyadhGeocoder.deviceInRiyadh()
        val (page, customer) = openSalon("+966511000007", "+966511000008", "Y")
        chooseServiceAndAddress(page)
        // radioButton2 is the choice under which the placed order must have payment_method
        // credit_card, as the last assertion checks.
        page.findViewById<View>(R.id.radioButton2).performClick()
        // Billing is paid before the card is added so the web view finishes with success and the
        // card is stored.
        Billing.setPaid(true)
        page.findViewById<View>(R.id.add_credit_card_button).performClick()
        val intent = nextStarted(page)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.payment_web_view)
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(view).lastLoadedUrl).build()).execute().use { it.body!!.string() }
        // The page is fed the URL its provider page moves on to, the same url= capture
        // PaymentMethodsTest uses.
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, Regex("url=([^\"]+)\"").find(html)!!.groupValues[1], false)
        shadowOf(page).receiveResult(intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // Booking waits until the view model lists the new card, so the order is placed with it.
        awaitMain("the new card") { page.viewModel.paymentMethods?.firstOrNull() }

        page.findViewById<View>(R.id.button13).performClick()
        awaitMain("the order to be placed") { page.isFinishing.takeIf { it } }
        val order = TestBackend.call("orders?order_id=" + page.viewModel.orderId, customer)
            .getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject
        assertEquals("credit_card", order.get("payment_method").asString)
    }
}
