/*
 * Each time camera movement stops, copies the map camera's center into the activity's
 * centerLocation, or null when there is no camera position.
 */
package com.norsaria.glamour.features.main.joinUs

import com.google.android.gms.maps.GoogleMap

class CameraIdleListener(private val parent: SelectLocationMapReadyCallback, private val map: GoogleMap) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        parent.activity.apply { centerLocation = map.cameraPosition?.target }
    }

}
