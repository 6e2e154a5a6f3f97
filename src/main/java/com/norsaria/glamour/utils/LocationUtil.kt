package com.norsaria.glamour.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.config.Urls
import com.google.android.gms.maps.model.Polyline
import com.norsaria.glamour.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

fun getUrl(context: Context, origin: LatLng, dest: LatLng): String {
    // Origin of route
    val str_origin = "origin=" + origin.latitude + "," + origin.longitude
    // Destination of route
    val str_dest = "destination=" + dest.latitude + "," + dest.longitude

    val str_sensor = "sensor=false"
    // Building the parameters to the web service
    val token = "key=YOUR_GOOGLE_MAPS_API_KEY"
    val parameters = "$str_origin&$str_dest&$str_sensor&$token"
    // Output format
    val output = "json"
    // Building the url to the web service
    return Urls.host("https://maps.googleapis.com/maps/api/directions/$output?$parameters")
}

object LocationUtil {

    /**
     * The route last drawn on a map (ParserTask), so the next state can remove it.
     */
    var shortestPathPolyline: Polyline? = null

    /**
     * Runs granted when the app may read the precise location, denied otherwise.
     */
    fun check(activity: Activity, granted: () -> Unit, denied: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) granted() else denied()
    }

    /**
     * Opens the location settings (result to requestCode) when no location provider is on.
     */
    fun displayLocationSettingsRequest(activity: Activity, requestCode: Int) {
        if (!isLocationEnabled(activity)) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
        }
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Hands the device's last known position to onLocation, or a message to onError when the
     * location is off, not allowed or not known yet.
     */
    fun checkEnableLocation(activity: Activity, onLocation: (Location) -> Unit, onError: (String?) -> Unit) {
        if (!isLocationEnabled(activity)) {
            onError(activity.getString(R.string.shared_location_off))
            return
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            onError(e.message)
            return
        }
        if (location != null) onLocation(location) else onError(activity.getString(R.string.shared_location_unknown))
    }

    /**
     * The body of the page at url (used for the route lookup).
     */
    fun downloadUrl(strUrl: String): String {
        val connection = URL(strUrl).openConnection() as HttpURLConnection
        try {
            connection.connect()
            return BufferedReader(InputStreamReader(connection.inputStream)).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The name of the country at latLng, or null where it is not known.
     */
    fun getCountryName(context: Context, latLng: LatLng?): String? {
        latLng ?: return null
        return try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
                ?.firstOrNull()?.countryName
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Whether both points are the same place to about a metre (5 decimals).
     */
    fun isSameLocation(first: LatLng, second: LatLng): Boolean =
        Math.round(first.latitude * 1e5) == Math.round(second.latitude * 1e5) &&
                Math.round(first.longitude * 1e5) == Math.round(second.longitude * 1e5)

    /**
     * The route lookup address from one point to the other.
     */
    fun prepareUrl(context: Context, from: LatLng, to: LatLng): String = getUrl(context, from, to)

    /**
     * The address of a small map picture centred on (lat, lng) with a marker there.
     */
    fun screenShotGoogleMap(lat: String, lng: String): String =
        Urls.host("https://maps.googleapis.com/maps/api/staticmap?center=$lat,$lng&zoom=15&size=600x300" +
                "&markers=$lat,$lng&key=YOUR_GOOGLE_MAPS_API_KEY")
}
