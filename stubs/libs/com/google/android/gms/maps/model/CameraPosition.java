package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (see GoogleMap): where the camera looks (target), its
 * zoom level, tilt and bearing in degrees. The stand-in map is drawn flat and north up.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /** Like the real one, refuses a null target, so a camera update to no place throws. */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
