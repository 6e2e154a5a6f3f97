package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.norsaria.glamour.R
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.call
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The provider's home: going online, taking an order from a customer, and serving it. */
@RunWith(RobolectricTestRunner::class)
class ProviderHomeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var phone = 0

    @Before
    fun device() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LAT; longitude = LNG; time = System.currentTimeMillis()
        })
    }

    /** A verified provider (IBAN and the haircut service) at the device's place; answers its token. */
    private fun provider(online: Boolean): String {
        val number = "+9665090000" + (10 + phone++) + (System.nanoTime() % 10)
        val token = TestBackend.register(number, "beautification_saloon", "iban" to "SA0380000000608010167519",
            "latitude" to "$LAT", "longitude" to "$LNG")
        call("auth/enter_user_information?services[]=$HAIRCUT", token, "name" to "Salon")
        if (online) call("auth/toggle_online", token, "x" to "1")
        TestBackend.signedIn(token)
        return token
    }

    private fun user(token: String): JsonObject = call("auth/get_user", token).getAsJsonObject("data").getAsJsonObject("user")

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain("the drawer") { home.findViewById<TextView>(R.id.version).text.takeIf { it.isNotEmpty() } }
        return home
    }

    @Test
    fun theOnlineSwitchPutsTheProviderOnlineAndStartsTracking() {
        val token = provider(online = false)
        val home = home()
        home.homeFragment!!.binding.online2.performClick()
        awaitMain("online") { user(token).get("online").asString.takeIf { it == "1" } }
        assertEquals(LocationService::class.java.name, awaitMain("the location service") {
            shadowOf(app).nextStartedService?.component?.className
        })
    }

    companion object {
        const val LAT = 24.7136
        const val LNG = 46.6753
        const val HAIRCUT = "101"
    }
}
