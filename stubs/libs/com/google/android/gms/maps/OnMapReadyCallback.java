package com.google.android.gms.maps;

/** Stand-in for Google Maps' OnMapReadyCallback (see GoogleMap): handed the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
