/*
 * Hides the messageNotSupported text as soon as the map camera starts moving, whatever the reason
 * value is.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.norsaria.glamour.R

class CameraMoveStartedListener(private val callback: MapReadyCallback) :
    GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        // requireView throws if the fragment has no view at this point.
        callback.fragment.requireView()
            .findViewById<TextView>(R.id.messageNotSupported).visibility = View.GONE
    }
}
