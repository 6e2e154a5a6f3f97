package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (see GoogleMap): which map controls show. The stand-in map
 * is never rotated and has no toolbar, so only the my-location button has something to show.
 */
public final class UiSettings {
    private final Runnable changed;
    private boolean mapToolbarEnabled = true;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings(Runnable changed) {
        this.changed = changed;
    }

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        changed.run();
    }
}
