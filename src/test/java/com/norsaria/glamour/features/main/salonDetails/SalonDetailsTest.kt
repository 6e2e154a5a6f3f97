package com.norsaria.glamour.features.main.salonDetails

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.norsaria.glamour.R
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The device's geocoding service, which knows one address. */
@Implements(Geocoder::class)
class RiyadhGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, "King Fahd Road, Riyadh"); locality = "Riyadh"
            this.latitude = latitude; this.longitude = longitude
        })
}

/** A customer opens a salon's page: its details and tabs, the favourite heart, and booking from it. */
@RunWith(RobolectricTestRunner::class)
class SalonDetailsTest {
    private fun userId(token: String) =
        TestBackend.call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user").get("user_id").asString

    /** A signed-in customer, and the page of a new salon opened with the given SALON_ORDER_SHOW. */
    private fun openSalon(customerPhone: String, salonPhone: String, show: String): Pair<SalonDetailsActivity, String> {
        val salonId = userId(TestBackend.register(salonPhone, "beautification_saloon"))
        val customer = TestBackend.register(customerPhone, "customer")
        TestBackend.signedIn(customer)
        val intent = Intent(RuntimeEnvironment.getApplication(), SalonDetailsActivity::class.java)
            .putExtra("SALON_USER_ID", salonId).putExtra("SALON_ORDER_SHOW", show)
        val activity = Robolectric.buildActivity(SalonDetailsActivity::class.java, intent).setup().get()
        awaitMain("the salon's name") { activity.findViewById<TextView>(R.id.textName).text.takeIf { it.isNotEmpty() } }
        return activity to customer
    }

    @Test
    fun theSalonsPageShowsItsDetailsAndTabs() {
        val (page, _) = openSalon("+966511000001", "+966511000002", "N")
        assertEquals("Test beautification_saloon", page.findViewById<TextView>(R.id.textName).text.toString())
        assertEquals(page.getString(R.string.salon), page.findViewById<TextView>(R.id.textType).text.toString())
        val pager = page.findViewById<ViewPager>(R.id.mViewPager)
        page.findViewById<TextView>(R.id.textViewComments).performClick()
        awaitMain("the comments tab") { pager.currentItem.takeIf { it == 1 } }
        page.findViewById<TextView>(R.id.textViewInformation).performClick()
        awaitMain("the information tab") { pager.currentItem.takeIf { it == 2 } }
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

    @Test
    @Config(shadows = [RiyadhGeocoder::class])
    fun aCustomerBooksAServiceFromTheSalonsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753; time = 1 })
        val (page, customer) = openSalon("+966511000005", "+966511000006", "Y")

        // The first sub-category of the first category opens; its first service is chosen.
        val subCategories = page.binding.servicesRecyclerView
        awaitMain("the salon's services") { subCategories.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val services = awaitMain("a sub-category's services") {
            subCategories.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<RecyclerView>(R.id.services_recycler_view).findViewHolderForAdapterPosition(0)
        }
        services.itemView.findViewById<CheckBox>(R.id.service_checkbox).performClick()

        // The address is the map's centre on the customer's location.
        page.findViewById<View>(R.id.textView28).performClick()
        val dialog = awaitMain("the location dialog") { ShadowDialog.getLatestDialog() }
        awaitMain("the map on the customer's location") { page.centeredLocation?.takeIf { it.latitude > 24 } }
        dialog.findViewById<View>(R.id.ok).performClick()
        awaitMain("the address") { page.findViewById<TextView>(R.id.textView28).text.takeIf { it.isNotEmpty() } }

        page.findViewById<View>(R.id.button13).performClick()
        awaitMain("the order to be placed") { page.isFinishing.takeIf { it } }
        val order = TestBackend.call("orders?order_id=" + page.viewModel.orderId, customer)
            .getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject
        assertEquals("King Fahd Road, Riyadh", order.get("address").asString)
    }
}
