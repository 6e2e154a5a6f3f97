/*
 * MapView passes touch gestures and lifecycle calls into the package-private methods, which change
 * one shared CameraPosition and ask the view to redraw. draw then projects every marker, line and
 * location point onto a Web Mercator world 256 dp wide at zoom 0 that doubles with each zoom
 * level, centred on the camera target inside the padding. Camera changes from the API go through
 * setCamera, which clamps zoom, tells the move-started listener and queues a single idle callback
 * on the main looper.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Maps renderer (play-services-maps), which needs Google Play services on
 * the device; no machine here has them, so the real one never hands a map to the app. This plain
 * map keeps the same API: markers, polylines, the camera (target, zoom), padding, map type,
 * UI settings and listeners. It draws them flat on a Web Mercator grid in its MapView;
 * pans, pinches, taps and double taps move the camera or click markers / the map, and the
 * camera-move-started and camera-idle listeners hear every camera move. With my-location on (which
 * needs a location permission, as the real one does) it follows the device's LocationManager,
 * draws the position and reports each change.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final int REASON_GESTURE = 1;
    private static final int REASON_API_ANIMATION = 2;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private float minZoom = 2f, maxZoom = 21f;
    private int padLeft, padTop, padRight, padBottom;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, resumed;
    private Location myLocation;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final Runnable idle = () -> {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    };

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            reportLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(this::updateMyLocationButton);
    }

    // ---- the API the app calls ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        updateLocationUpdates();
        updateMyLocationButton();
        redraw();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    /** Keeps the given pixels free at the sides: the camera target is the centre of the rest. */
    public void setPadding(int left, int top, int right, int bottom) {
        // Only the camera centre shifts; the my-location button stays in its fixed corner of
        // MapView, unlike the real map, which also moves its controls inside the padded area.
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        redraw();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The camera jumps at once, exactly as in moveCamera, unlike the real map, which moves it
     * smoothly over time before going idle.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera), REASON_DEVELOPER_ANIMATION);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines, this::redraw);
        polylines.add(line);
        redraw();
        return line;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    // ---- for MapView ----

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocationUpdates();
    }

    /** Camera idle is told once the camera has stopped: after the current message. */
    void scheduleIdle() {
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    void gestureStarted() {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(REASON_GESTURE);
    }

    void panBy(float dx, float dy) {
        double size = worldSize(camera.zoom);
        double[] c = world(camera.target, size);
        camera = new CameraPosition(unworld(c[0] + dx, Math.max(0, Math.min(size, c[1] + dy)), size), camera.zoom, camera.tilt, camera.bearing);
        redraw();
    }

    /**
     * The target stays fixed, so a pinch or double tap zooms about the view centre, unlike the
     * real map, which zooms about the touch point.
     */
    void zoomBy(float levels) {
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom + levels), camera.tilt, camera.bearing);
        redraw();
    }

    /** A tap: clicks the topmost marker under it (by default opening its info window and centring it) or the map. */
    void tap(float x, float y) {
        List<Marker> byZ = new ArrayList<>(markers);
        Collections.sort(byZ, (a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (Marker marker : byZ) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            float[] p = project(marker.getPosition());
            if ( marker.bounds(p[0], p[1], density()).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    setCamera(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing), REASON_API_ANIMATION);
                }
                return;
            }
        }
        for (Marker marker : markers) if (marker.isInfoWindowShown()) marker.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(unproject(x, y));
    }

    void moveToMyLocation() {
        if (myLocation != null) {
            setCamera(new CameraPosition(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), Math.max(camera.zoom, 15f), camera.tilt, camera.bearing), REASON_API_ANIMATION);
        }
    }

    /** Draws the ground, a grid of meridians and parallels, the lines, the markers and my location. */
    void draw(Canvas canvas) {
        // Tilt and bearing are ignored, and hybrid gives only a darker plain ground with a grid,
        // unlike the real map, which draws tiles or satellite imagery and applies tilt and
        // rotation.
        boolean dark = mapType == MAP_TYPE_HYBRID;
        canvas.drawColor(dark ? Color.rgb(0x2E, 0x3B, 0x2C) : Color.rgb(0xF2, 0xEF, 0xE9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(dark ? Color.rgb(0x4A, 0x5A, 0x48) : Color.rgb(0xDD, 0xD8, 0xCC));
        double step = 90 / Math.pow(2, Math.floor(camera.zoom));
        LatLng topLeft = unproject(0, 0), bottomRight = unproject(view.getWidth(), view.getHeight());
        for (double lng = Math.floor(topLeft.longitude / step) * step; lng <= bottomRight.longitude; lng += step) {
            float x = project(new LatLng(0, lng))[0];
            canvas.drawLine(x, 0, x, view.getHeight(), paint);
        }
        for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
            float y = project(new LatLng(lat, 0))[1];
            canvas.drawLine(0, y, view.getWidth(), y, paint);
        }
        for (Polyline line : polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                float[] p = project(point);
                if (path.isEmpty()) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        List<Marker> byZ = new ArrayList<>(markers);
        Collections.sort(byZ, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker marker : byZ) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            float[] p = project(marker.getPosition());
            marker.draw(canvas, p[0], p[1], density(), paint);
        }
        if (myLocationEnabled && myLocation != null) {
            float[] p = project(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 9 * density(), paint);
            paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
            canvas.drawCircle(p[0], p[1], 7 * density(), paint);
        }
    }

    // ---- camera, projection, location ----

    private void setCamera(CameraPosition position, int reason) {
        camera = new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        redraw();
        scheduleIdle();
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    private void redraw() {
        view.redrawMap();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double worldSize(float zoom) {
        return 256 * density() * Math.pow(2, zoom);
    }

    private static double[] world(LatLng p, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private static LatLng unworld(double x, double y, double size) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / size))), x / size * 360 - 180);
    }

    private float[] project(LatLng point) {
        double size = worldSize(camera.zoom);
        double[] p = world(point, size), c = world(camera.target, size);
        double dx = p[0] - c[0];
        dx -= size * Math.round(dx / size);
        return new float[]{(float) (centerX() + dx), (float) (centerY() + p[1] - c[1])};
    }

    private LatLng unproject(float x, float y) {
        double size = worldSize(camera.zoom);
        double[] c = world(camera.target, size);
        return unworld(c[0] + x - centerX(), Math.max(0, Math.min(size, c[1] + y - centerY())), size);
    }

    private float centerX() {
        return padLeft + (view.getWidth() - padLeft - padRight) / 2f;
    }

    private float centerY() {
        return padTop + (view.getHeight() - padTop - padBottom) / 2f;
    }

    private void updateMyLocationButton() {
        view.showMyLocationButton(myLocationEnabled && uiSettings.isMyLocationButtonEnabled());
    }

    /** Listens to the device's enabled location providers while my-location is on and the view resumed. */
    private void updateLocationUpdates() {
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        manager.removeUpdates(locationListener);
        if (!myLocationEnabled || !resumed) return;
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
        }
        if (newest != null && myLocation == null) {
            Location first = newest;
            handler.post(() -> reportLocation(first));
        }
    }

    private void reportLocation(Location location) {
        if (!myLocationEnabled) return;
        myLocation = location;
        redraw();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }
}
