/*
 * Turns a directions JSON response into point lists for drawing routes. parse walks routes, then
 * legs, then steps, hands each step's encoded polyline string to decodePoly, and stores every
 * decoded point as a map holding "lat" and "lng" strings. decodePoly reads Google's encoded
 * polyline format, where each coordinate is a delta from the previous one.
 */
package com.norsaria.glamour.utils

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DataParser {

    /**
     * Returns the point lists built up to the first failure; a missing key or wrong type stops
     * parsing without throwing to the caller.
     */
    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {

        val routes = ArrayList<List<HashMap<String, String>>>()
        var jRoutes: JSONArray
        var jLegs: JSONArray
        var jSteps: JSONArray


        try {

            jRoutes = jObject.getJSONArray("routes")


            for (i in 0 until jRoutes.length()) {
                jLegs = (jRoutes.get(i) as JSONObject).getJSONArray("legs")

                val path = ArrayList<HashMap<String, String>>()


                for (j in 0 until jLegs.length()) {
                    jSteps = (jLegs.get(j) as JSONObject).getJSONArray("steps")


                    for (k in 0 until jSteps.length()) {
                        val polyline = (jSteps.get(k) as JSONObject)["polyline"] as JSONObject
                        val points = polyline["points"] as String
                        val list = decodePoly(points)


                        for (l in list.indices) {
                            val hm = HashMap<String, String>()
                            hm["lat"] = list[l].latitude.toString()
                            hm["lng"] = list[l].longitude.toString()
                            path.add(hm)
                        }
                    }

                    routes.add(path)
                }
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
        }

        return routes

    }


    // Decodes an encoded polyline string into a list of coordinates.
    private fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()

        var shift: Int
        var result: Int

        var index = 0

        var lat = 0

        var lng = 0

        val len = encoded.length
        while (index < len) {
            var b: Int

            shift = 0

            result = 0

            do {

                // Each character minus 63 gives a 6-bit chunk: the low 5 bits are value bits,
                // filled in from least significant upward, and 0x20 means another chunk follows.
                b = encoded[index++].code - 63

                result = result or (b and 0x1f shl shift)

                shift += 5

            } while (b >= 0x20)

            // The low bit marks a negative value, stored inverted; "A" gives b = 2, so result 2
            // and delta +1, while "@" gives b = 1, so (0).inv() = -1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1

            lat += dlat


            shift = 0

            result = 0

            do {

                b = encoded[index++].code - 63

                result = result or (b and 0x1f shl shift)

                shift += 5

            } while (b >= 0x20)

            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1

            lng += dlng

            // The running sums are in units of 1e-5 degrees, so 1 becomes 0.00001.
            val p = LatLng(lat.toDouble() / 1e5, lng.toDouble() / 1e5)

            poly.add(p)

        }

        return poly

    }

}
