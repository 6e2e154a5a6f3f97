/*
 * Hides the soft keyboard whenever the map is tapped; the tapped position is not used.
 */
package com.norsaria.glamour.features.main.homeSalon

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.utils.hideKeyboard

class MapClickListener(private val callback: MapReadyCallback) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        // Skipped while the fragment is detached and activity is null.
        callback.fragment.activity?.let {
            hideKeyboard(it)
        }
    }
}
