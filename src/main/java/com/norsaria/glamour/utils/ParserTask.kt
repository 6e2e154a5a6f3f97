package com.norsaria.glamour.utils

import android.app.Activity
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.norsaria.glamour.R
import org.json.JSONObject

/**
 * Reads the routes of a route-lookup answer (DataParser) off the main thread, then draws the
 * first one on the map in place of the route drawn before (LocationUtil.shortestPathPolyline).
 */
class ParserTask(val activity: Activity, val mMap: GoogleMap) :
    AsyncTask<String, Int, List<List<HashMap<String, String>>>>() {

    override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>> =
        try {
            DataParser().parse(JSONObject(jsonData[0]))
        } catch (e: Exception) {
            emptyList()
        }

    override fun onPostExecute(result: List<List<HashMap<String, String>>>) {
        val path = result.firstOrNull() ?: return
        val options = PolylineOptions()
        for (point in path) {
            options.add(LatLng(point["lat"]!!.toDouble(), point["lng"]!!.toDouble()))
        }
        options.width(10f)
        options.color(ContextCompat.getColor(activity, R.color.route_line))
        LocationUtil.shortestPathPolyline?.remove()
        LocationUtil.shortestPathPolyline = mMap.addPolyline(options)
    }
}
