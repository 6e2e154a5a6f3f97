/*
 * Exercises the drawer's account screens against state built through Seed, whose customer and
 * provider tokens are used for direct backend calls. Each test seeds data through the backend and
 * passes the acting user's token to TestBackend.signedIn. It then builds the screen, waits with
 * await or row for views that load asynchronously, and acts on them. Results are checked through a
 * fresh backend read, not only on screen. Several tests keep the controller so the activity can be
 * destroyed at the end.
 */
package com.norsaria.glamour.features.main

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.features.main.Seed.Companion.await
import com.norsaria.glamour.features.main.Seed.Companion.dialog
import com.norsaria.glamour.features.main.Seed.Companion.row
import com.norsaria.glamour.features.main.favList.FavListActivity
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.features.main.offersList.OffersListActivity
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.nextStarted
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The drawer's account screens: favourites, notifications, financial account, profile, the drawer. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Reads the user behind a raw token from auth/get_user, so a test can check what a screen
     * saved.
     */
    private fun user(token: String) = TestBackend.call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user")

    @Test
    fun aCustomerOpensAndRemovesAFavouriteSalon() {
        val seed = Seed()
        // The favourite is added through the backend with the salon's user_id, so the list has
        // exactly one row to open and remove.
        val salonId = user(seed.provider).get("user_id").asString
        TestBackend.call("favorites/toggle_favorite_provider", seed.customer, "service_provider_id" to salonId)
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(FavListActivity::class.java).setup().get()
        val row = row(screen.findViewById(R.id.favList_recycler))
        assertEquals(seed.salonName, row.findViewById<TextView>(R.id.fav_name).text.toString())

        row.findViewById<View>(R.id.fav_item_parent).performClick()
        // Tapping the row must pass that same user_id on as SALON_USER_ID.
        assertEquals(salonId, nextStarted(screen).getStringExtra("SALON_USER_ID"))
        row.findViewById<ImageView>(R.id.fav_button).performClick()
        // Removing the only favourite must show the empty view, and the backend list must then be
        // empty too.
        await("the empty view") { screen.findViewById<View>(R.id.no_data_view).takeIf { it.visibility == View.VISIBLE } }
        val favourites = TestBackend.call("favorites", seed.customer).getAsJsonObject("data")
        assertEquals(0, favourites.getAsJsonArray("favorite_providers").size())
    }

    @Test
    fun aCustomerSeesTheNotificationOfANewOffer() {
        val seed = Seed()
        // One offer on a fresh order is enough to produce a notification whose title is the
        // salon's name.
        seed.offer(seed.order())
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val row = row(screen.findViewById(R.id.notifications_recycler))
        assertEquals(seed.salonName, row.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aRecreatedNotificationsScreenListsEachNotificationOnce() {
        val seed = Seed()
        seed.offer(seed.order())
        TestBackend.signedIn(seed.customer)
        val controller = Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        val first = controller.get().findViewById<RecyclerView>(R.id.notifications_recycler)
        // row is called here only to wait for a loaded row before the count is taken.
        row(first)
        val shown = first.adapter!!.itemCount

        // Recreation builds a new activity whose list loads again; 50 idles with 20 ms sleeps,
        // about a second, give late duplicate deliveries time to arrive before the counts are
        // compared.
        controller.recreate()
        val list = controller.get().findViewById<RecyclerView>(R.id.notifications_recycler)
        row(list)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(shown, list.adapter!!.itemCount)
        controller.destroy()
    }

    @Test
    fun aSalonSeesItsTransactionsByMonthAndPaysItsDues() {
        val seed = Seed()
        // One finished order gives two rows here, and the total label is checked only by its
        // leading 52.00.
        seed.finished(seed.order())
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(FinancialAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView2)
        await("both transactions") { list.adapter?.itemCount?.takeIf { it == 2 } }
        assertTrue(screen.findViewById<TextView>(R.id.total_amount).text.startsWith("52.00"))

        // the spinner: hint, all, January…December; the next month has none of this month's rows
        val nextMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1) % 12
        // Example: in March MONTH is 2, so nextMonth is 3 and position 5 is chosen, which is April
        // after the hint, all and January to March; in December (11) it wraps to 0, giving
        // position 2, January.
        screen.findViewById<Spinner>(R.id.gender_spinner2).setSelection(nextMonth + 2, false)
        await("the empty view") { screen.findViewById<View>(R.id.no_data_view).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, list.adapter!!.itemCount)

        screen.findViewById<Button>(R.id.button18).performClick()
        val checkout = nextStarted(screen)
        assertEquals(WebViewActivity::class.java.name, checkout.component!!.className)
        assertTrue(checkout.getStringExtra("URL")!!.contains("/pay/"))
    }

    @Test
    fun aCustomerRenamesThemself() {
        val seed = Seed()
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        // The wait ensures the loaded profile is on screen before the name is replaced.
        await("the profile") { screen.findViewById<EditText>(R.id.name).text.toString().takeIf { it.isNotEmpty() } }
        screen.findViewById<EditText>(R.id.name).setText("Renamed customer")
        screen.findViewById<Button>(R.id.register).performClick()
        // The backend is read only once the screen has closed after saving.
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals("Renamed customer", user(seed.customer).get("name").asString)
    }

    @Test
    fun aSalonDeletesAPhotoFromItsGallery() {
        val seed = Seed()
        // The photo is uploaded with plain OkHttp as a multipart images[] part carrying the
        // provider's bearer token, so the gallery opens with one photo to delete.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("images[]", "a.png", ByteArray(8).toRequestBody("image/png".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url("${TestBackend.base}/api/auth/upload_images_to_gallery")
            .header("Authorization", "Bearer ${seed.provider}").post(upload).build()).execute().close()
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        val photo = row(screen.findViewById(R.id.galleryRecyclerView), 1)
        photo.findViewById<ImageView>(R.id.close_icon).performClick()
        // Deletion is confirmed in the dialog and then saved with login2; the backend gallery must
        // end up empty.
        dialog().findViewById<Button>(R.id.dialog_yes_button).performClick()
        screen.findViewById<Button>(R.id.login2).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals(0, user(seed.provider).getAsJsonArray("gallery").size())
    }

    @Test
    fun aSalonChangesItsBank() {
        val seed = Seed()
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        val banks = screen.findViewById<Spinner>(R.id.banks_spinner3)
        await("the banks") { banks.adapter?.count?.takeIf { it > 3 } }
        banks.setSelection(3, false) // the hint, then banks 1, 2, 3
        // Waits until a selected view exists and no layout is pending; the next await, whose block
        // is always true, adds one more pass of await before saving.
        await("the pick laid out") { banks.selectedView?.takeIf { !banks.isLayoutRequested } }
        await("the pick handed on") { true }
        screen.findViewById<Button>(R.id.login2).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        // Position 3 is stored as bank_name "3", so the saved value follows the list position.
        assertEquals("3", user(seed.provider).get("bank_name").asString)
    }

    @Test
    fun aSalonThatPicksBeautyExpertIsSavedAsOne() {
        val seed = Seed()
        TestBackend.signedIn(seed.provider)
        val controller = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup()
        val screen = controller.get()
        // The profile counts as loaded once the banks spinner has more than one entry; only then
        // is the type spinner's position read.
        await("the profile") { screen.findViewById<Spinner>(R.id.banks_spinner3).adapter?.count?.takeIf { it > 1 } }
        val types = screen.findViewById<Spinner>(R.id.gender_spinner)
        assertEquals(1, types.selectedItemPosition) // the hint, then salon, beauty expert
        types.setSelection(2, false)
        await("the pick laid out") { types.selectedView?.takeIf { !types.isLayoutRequested } }
        await("the pick handed on") { true }
        screen.findViewById<Button>(R.id.login2).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals("beauty_expert", user(seed.provider).get("type").asString)
        controller.destroy()
    }

    @Test
    fun theCustomersDrawerCountsScheduledOrdersAndOpensPreviousOrders() {
        val seed = Seed()
        // One scheduled order must show as a badge of 1 on drawer child 3, while child 2 opens
        // previous orders.
        seed.order(scheduled = true)
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = screen.get()
        val drawer = home.findViewById<ListView>(R.id.left_drawer)
        await("the scheduled badge") {
            drawer.getChildAt(3)?.findViewById<TextView>(R.id.textView21)?.takeIf { it.text == "1" }
        }
        drawer.performItemClick(drawer.getChildAt(2), 2, 2)
        assertEquals(PreviousOrdersActivity::class.java.name, nextStarted(home).component!!.className)
        screen.destroy() // its subscriptions to Events would act on later tests
    }

    @Test
    fun theSalonsDrawerCountsSentOffersAndOpensThem() {
        val seed = Seed()
        seed.offer(seed.order())
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        val drawer = home.findViewById<ListView>(R.id.left_drawer)
        await("the sent-offers badge") {
            // For the salon, child 3 both carries the sent-offers badge and opens
            // OffersListActivity.
            drawer.getChildAt(3)?.findViewById<TextView>(R.id.textView21)?.takeIf { it.text == "1" }
        }
        drawer.performItemClick(drawer.getChildAt(3), 3, 3)
        assertEquals(OffersListActivity::class.java.name, nextStarted(home).component!!.className)
        screen.destroy() // its subscriptions to Events would act on later tests
    }
}
