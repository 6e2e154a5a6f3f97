/*
 * Drives the join-us screen under Robolectric against the test backend: a signed-in customer picks
 * gender and nationality, sets the address from the location dialog, confirms, and the user is
 * then read back from the backend. choose waits for a spinner's list and selects with real spinner
 * selection switched on only around setSelection. It then steps the main looper until the chosen
 * row exists. The first test expects the account to become a salon with the geocoded street and
 * the customer to be sent, signed out, to the account screen. The second expects only a toast and
 * an unchanged type when no address is set.
 */
package com.norsaria.glamour.features.main.joinUs

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.RiyadhGeocoder
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.nextStarted
import com.orhanobut.hawk.Hawk
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Join us: a customer asks to become a provider. */
@RunWith(RobolectricTestRunner::class)
class JoinUsTest {
    /** Picks an item once the spinner lists it, the platform's way (it tells the shown row on the next layout). */
    private fun choose(spinner: Spinner, position: Int) {
        // Returns null, so the wait goes on, until the adapter holds more than position items;
        // selecting past the end would leave no row to show.
        awaitMain("the spinner's list") { spinner.takeIf { it.count > position } }
        // The property is cleared in finally so later spinners and tests get Robolectric's default
        // selection even if setSelection throws.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            spinner.setSelection(position)
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        awaitMain("the choice") {
            // Each poll advances the main looper by 16 ms so the layout pass that binds the
            // selected row can run; the block stays null until the position matches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            spinner.selectedView.takeIf { spinner.selectedItemPosition == position }
        }
    }

    @Test
    @Config(shadows = [RiyadhGeocoder::class])
    fun aCustomerBecomesASalonAndIsSignedOut() {
        RiyadhGeocoder.deviceInRiyadh()
        // The user id is kept so the record can be fetched later through a second account, after
        // the app has signed this one out.
        val token = TestBackend.register("+966513000001", "customer")
        val userId = TestBackend.call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user").get("user_id").asString
        TestBackend.signedIn(token)
        val screen = Robolectric.buildActivity(JoinUsActivity::class.java).setup().get()

        choose(screen.binding.genderSpinner, 2)
        choose(screen.binding.nationalitySpinner, 1)

        // The address is the map's centre on the device's location.
        screen.findViewById<View>(R.id.email4).performClick()
        val dialog = awaitMain("the location dialog") { ShadowDialog.getLatestDialog() }
        // The dialog is confirmed only once the screen's centre location is set and its latitude
        // is above 24, so ok takes the centred device location and the geocoder's STREET fills the
        // field.
        awaitMain("the map on the device's location") { screen.centerLocation?.takeIf { it.latitude > 24 } }
        dialog.findViewById<View>(R.id.ok).performClick()
        assertEquals(RiyadhGeocoder.STREET, screen.findViewById<TextView>(R.id.email4).text.toString())

        screen.binding.login2.performClick()
        // The takeIf skips the location dialog, which may still be the latest, and waits for the
        // confirmation dialog the submit button opens.
        awaitMain("the question") { ShadowDialog.getLatestDialog().takeIf { it != dialog } }
            .findViewById<View>(R.id.dialog_yes_button).performClick()
        // Both the account screen being started and IS_LOGGED_IN reading false in Hawk are needed
        // to show the customer was signed out.
        assertEquals(AccountActivity::class.java.name, nextStarted(screen).component!!.className)
        assertFalse(Hawk.get("IS_LOGGED_IN", false))

        val other = TestBackend.register("+966513000002", "customer")
        // A second customer's token reads the first user's record by user_id, showing the type and
        // address changed on the backend.
        val user = TestBackend.call("auth/get_user?user_id=$userId", other).getAsJsonObject("data").getAsJsonObject("user")
        assertEquals("beautification_saloon", user.get("type").asString)
        assertEquals(RiyadhGeocoder.STREET, user.get("address").asString)
    }

    @Test
    fun withoutAnAddressNothingIsSent() {
        val token = TestBackend.register("+966513000003", "customer")
        TestBackend.signedIn(token)
        val screen = Robolectric.buildActivity(JoinUsActivity::class.java).setup().get()
        choose(screen.binding.genderSpinner, 2)
        screen.binding.login2.performClick()
        awaitMain("the question") { ShadowDialog.getLatestDialog() }.findViewById<View>(R.id.dialog_yes_button).performClick()
        // Only gender was chosen, so the submit must stop at the location toast; the backend
        // record still has type customer.
        assertEquals(screen.getString(R.string.Please_enter_your_location), ShadowToast.getTextOfLatestToast())
        val user = TestBackend.call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user")
        assertEquals("customer", user.get("type").asString)
    }
}
