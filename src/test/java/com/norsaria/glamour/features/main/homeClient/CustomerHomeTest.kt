package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.norsaria.glamour.R
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The customer's home once signed in: the map follows the device's location and fills the order's
 * coordinates, and tapping the address opens the dialog that picks another place.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerHomeTest {

    @Test
    fun theMapFollowsTheLocationAndTheAddressOpensThePlacePicker() {
        TestBackend.signedIn(TestBackend.register("+966509876543", "customer"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = awaitMain("the map") {
            (home.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?)?.takeIf { MainFragment.mMap != null }
        }

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 24.7136; longitude = 46.6753; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        awaitMain("the location in the order") { fragment.viewModel.model.latitude?.takeIf { fragment.centeredLocation != null } }
        assertEquals("24.7136", fragment.viewModel.model.latitude)
        assertEquals("46.6753", fragment.viewModel.model.longitude)

        fragment.binding.textView28.performClick()
        awaitMain("the place picker") { ShadowDialog.getLatestDialog()?.findViewById(R.id.map) }
    }
}
