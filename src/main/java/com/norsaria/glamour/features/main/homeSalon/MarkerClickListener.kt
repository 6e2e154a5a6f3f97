package com.norsaria.glamour.features.main.homeSalon

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(private val callback: MapReadyCallback) : GoogleMap.OnMarkerClickListener {
    /**
     * Always returns true, so the map's default marker handling never runs and this method alone
     * controls the info windows.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Toggle the visibility of the info window
        if (callback.fragment.lastOpenned != null) {
            // Close the info window
            callback.fragment.lastOpenned?.hideInfoWindow()
            // A second tap on the open marker leaves its window closed and clears lastOpenned, so
            // a third tap opens it again.
            if (callback.fragment.lastOpenned != null && callback.fragment.lastOpenned == marker) {
                // This means you opened the InfoWindow twice for the same marker, so you should
                // close the InfoWindow
                callback.fragment.lastOpenned = null
                return true
            }
        }

        // Open the info window for the marker
        marker.showInfoWindow()
        // Re-assign the last opened such that we can close it later
        callback.fragment.lastOpenned = marker
        // Event was handled, return true
        return true
    }

}
