/*
 * Each time the camera stops moving, copies the map's center into the activity's centerLocation,
 * tracking the point the user panned to.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.google.android.gms.maps.GoogleMap

class CameraIdleListener(
        private val callback: SelectLocationMapReadyCallback,
        private val map: GoogleMap
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {

        callback.activity.centerLocation = map.cameraPosition?.target
    }
}
