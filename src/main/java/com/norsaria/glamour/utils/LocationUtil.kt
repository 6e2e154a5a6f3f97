package com.norsaria.glamour.utils

import android.app.Activity
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.config.Urls

fun Activity.getUrl(origin: LatLng, dest: LatLng): String {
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
