package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Backend

/**
 * The customer's home once signed in: the map follows the device's location and fills the order's
 * coordinates, and tapping the address opens the dialog that picks another place.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerHomeTest {
    companion object {
        private var base = ""

        @BeforeClass @JvmStatic
        fun startBackend() {
            base = "http://127.0.0.1:" + Backend.start(0)
            System.setProperty("glamour.backend", base)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Backend.stop()
            System.clearProperty("glamour.backend")
        }
    }

    /** Signs a new customer up through the REST API and stores the session as the sign-in screen does. */
    private fun signedInCustomer(phone: String) {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>): String {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            return http.newCall(Request.Builder().url("$base/api/$path").post(body).build()).execute().use { it.body!!.string() }
        }
        post("auth/enter_phone_number", "phone" to phone)
        post("auth/verify_code", "phone" to phone, "code" to Backend.api().lastCode(phone))
        val registered = JsonParser.parseString(post("auth/enter_user_information", "phone" to phone, "user_type" to "customer", "name" to "Test customer"))
            .asJsonObject["data"].asJsonObject["user"].asJsonObject
        Hawk.put("USER", registered.toString())
        Hawk.put("Token", "Bearer " + registered["token"].asString)
        Hawk.put("USER_TYPE", 1)
        Hawk.put("IS_LOGGED_IN", true)
    }

    private fun idle(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theMapFollowsTheLocationAndTheAddressOpensThePlacePicker() {
        signedInCustomer("+966509876543")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2_000)
        val fragment = home.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 24.7136; longitude = 46.6753; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        idle(2_000)
        assertEquals("24.7136", fragment.viewModel.model.latitude)
        assertEquals("46.6753", fragment.viewModel.model.longitude)
        assertEquals(24.7136, fragment.centeredLocation!!.latitude, 1e-9)

        fragment.binding.textView28.performClick()
        idle(500)
        assertNotNull(ShadowDialog.getLatestDialog()?.findViewById(com.norsaria.glamour.R.id.map))
    }
}
