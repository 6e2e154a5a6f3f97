package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for Google Maps' MapsInitializer (see GoogleMap). The real one loads the map code from
 * Google Play services; the stand-in renderer is part of the app and needs no loading, so it
 * reports success (0).
 */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
