/*
 * AsyncTask that downloads the text at the first given URL on a background thread through
 * LocationUtil.downloadUrl, then on the main thread passes that text to a new ParserTask built
 * with the same activity and map.
 */
package com.norsaria.glamour.utils

import android.app.Activity
import android.os.AsyncTask
import android.util.Log
import com.google.android.gms.maps.GoogleMap

class FetchUrl(val activity: Activity, val mMap: GoogleMap)  : AsyncTask<String, Void, String>() {

    override fun doInBackground(vararg url: String): String {

        var data = ""

        try {
            data = LocationUtil.downloadUrl(url[0])
            Log.d("Background Task data", data)
        } catch (e: Exception) {
            Log.d("Background Task", e.toString())
        }

        return data

    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        ParserTask(activity,mMap).execute(result)
    }

}
