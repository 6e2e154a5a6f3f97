/*
 * Writes the map camera's target to the activity's centerLocation each time camera movement stops.
 */
package com.norsaria.glamour.features.account.register

import com.google.android.gms.maps.GoogleMap

class CameraIdleListener(val owner: MapReadyCallback, val itl: GoogleMap)
    : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        owner.activity.centerLocation= itl.cameraPosition?.target
    }
}
