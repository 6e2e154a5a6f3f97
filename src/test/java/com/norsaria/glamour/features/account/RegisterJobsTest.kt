/*
 * Registers new phones through the registration screens and checks both the activity each path
 * starts and the user the backend stores. registerScreen signs an unknown number in and builds the
 * registration activity. register fills it, taps once without the terms to get their refusal
 * toast, then ticks them and returns the class started. The salon test goes on through the profile
 * screen: spinner choices, three picture pickers, a checkbox in the expanded list and the location
 * dialog. It then reads the saved user back with me().
 */
package com.norsaria.glamour.features.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.register.RegisterActivity
import com.norsaria.glamour.features.account.register.RegisterSalonActivity
import com.norsaria.glamour.features.main.RiyadhGeocoder
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.nextStarted
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Registering a new phone: a customer to the customer's home, a salon through its profile to the provider's home. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    /** A new phone through the phone entry and the code check, on the registration screen. */
    private fun registerScreen(number: String): Activity {
        // signIn must end on the registration screen, which proves the number was unknown;
        // Robolectric only records that start, so the activity is built here.
        assertEquals(RegisterActivity::class.java, signIn(number))
        return Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    /** Fills the registration as the user would: name, email, the type at [typePosition], the terms. */
    private fun register(screen: Activity, typePosition: Int): Class<*> {
        screen.findViewById<EditText>(R.id.name).setText("Noor")
        screen.findViewById<EditText>(R.id.email).setText("noor@example.com")
        // The chosen position shows up as the stored USER_TYPE: 1 in the customer test, 2 in the
        // salon test.
        screen.findViewById<Spinner>(R.id.user_type_spinner).setSelection(typePosition, true)
        // Idling delivers the spinner's selection callback before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.register).performClick()
        val terms = screen.getString(R.string.agree_terms_and_conditions)
        // The terms box is still unticked here, so the test waits for the terms refusal toast
        // before ticking it and tapping again.
        awaitMain("the terms refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == terms } }
        screen.findViewById<CheckBox>(R.id.textView8).performClick()
        screen.findViewById<Button>(R.id.register).performClick()
        return Class.forName(nextStarted(screen).component!!.className)
    }

    /**
     * Token is stored with a Bearer prefix, which is stripped before the raw token is passed to
     * call.
     */
    private fun me() = TestBackend.call("auth/get_user", Hawk.get<String>("Token").removePrefix("Bearer "))
        .getAsJsonObject("data").getAsJsonObject("user")

    @Test
    fun aNewCustomerRegistersToTheCustomersHome() {
        val screen = registerScreen("502220101")
        assertEquals(MainActivity::class.java, register(screen, 1))
        assertEquals(1, Hawk.get<Int>("USER_TYPE"))
        val me = me()
        assertEquals("customer", me.get("type").asString)
        assertEquals("Noor", me.get("name").asString)
        assertEquals("noor@example.com", me.get("email").asString)
    }

    /**
     * Depth-first: returns root alone when it matches, without looking inside it, otherwise every
     * match among its children, and an empty list for a leaf that does not match.
     */
    private fun <T : View> all(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    @Config(shadows = [RiyadhGeocoder::class])
    fun aNewSalonCompletesItsProfileToTheProvidersHome() {
        assertEquals(RegisterSalonActivity::class.java, register(registerScreen("502220102"), 2))
        assertEquals(2, Hawk.get<Int>("USER_TYPE"))
        val salon = Robolectric.buildActivity(RegisterSalonActivity::class.java).setup().get()
        for (id in listOf(R.id.nationality_spinner, R.id.banks_spinner3)) {
            val spinner = salon.findViewById<Spinner>(id)
            // Choices arrive asynchronously, so more than one entry is awaited before position 1
            // is picked.
            awaitMain("choices in $id") { (spinner.adapter?.count ?: 0).takeIf { it > 1 } }
            spinner.setSelection(1, true)
        }
        salon.findViewById<EditText>(R.id.account_holder_name).setText("Noor Salon")
        salon.findViewById<EditText>(R.id.account_number).setText("608010167519")
        salon.findViewById<EditText>(R.id.iban).setText("0380000000608010167519")

        val picture = File.createTempFile("picked", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        for (id in listOf(R.id.profile_image2, R.id.id_view, R.id.certificate_view)) {
            salon.findViewById<View>(id).performClick()
            // Each click must queue a picker started for result, which is answered with RESULT_OK
            // and the temp file's URI, as a chosen picture would be.
            val asked = shadowOf(salon).nextStartedActivityForResult
            shadowOf(salon).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        shadowOf(Looper.getMainLooper()).idle()
        salon.findViewById<View>(R.id.recyclerView).findViewById<View>(R.id.arrow_icon).performClick()
        // The expanded row gets a second of looper time before the first checkbox in the list is
        // ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        all(salon.findViewById(R.id.recyclerView), CheckBox::class.java).first().performClick()

        // The address comes from RiyadhGeocoder, installed as a shadow by @Config; permission is
        // granted first, then the dialog opened from email2 is confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        salon.findViewById<View>(R.id.email2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Clears the queued starts so that nextStarted after the submit sees only its intent.
        while (shadowOf(salon).nextStartedActivity != null) continue // the pickers asked above
        salon.findViewById<View>(R.id.login2).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted(salon).component!!.className)
        val me = me()
        assertEquals("beautification_saloon", me.get("type").asString)
        assertEquals(RiyadhGeocoder.STREET, me.get("address").asString)
        // The typed digits come back with an SA prefix, grouped in fours.
        assertEquals("SA 03 8000 0000 6080 1016 7519", me.get("iban").asString)
        assertNotEquals("", me.get("nationality").asString)
        for (part in listOf("image", "id_card", "experience_certificate")) assertTrue(part, me.get(part).asString.isNotEmpty())
        assertTrue(me.toString(), me.toString().contains("\"provides\":true"))
    }
}
