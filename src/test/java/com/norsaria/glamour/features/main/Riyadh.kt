/*
 * Stands in for the platform geocoder under Robolectric and answers every coordinate with one
 * fixed Riyadh street. deviceInRiyadh grants fine location and seeds the shadow location manager
 * with a GPS fix in Riyadh, so a screen that resolves the device's address ends at STREET.
 */
package com.norsaria.glamour.features.main

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.util.Locale
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoding service (none runs under Robolectric), knowing one street in Riyadh. */
@Implements(Geocoder::class)
class RiyadhGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, STREET); locality = "Riyadh"
            // The address repeats the coordinates it was asked for, and max is ignored: the list
            // always holds exactly one address.
            this.latitude = latitude; this.longitude = longitude
        })

    companion object {
        const val STREET = "King Fahd Road, Riyadh"

        /** The device is in Riyadh, and the app may know where. */
        fun deviceInRiyadh() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753; time = 1 })
        }
    }
}
