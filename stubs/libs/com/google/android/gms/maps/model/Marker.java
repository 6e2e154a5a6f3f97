package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Stand-in for Google Maps' Marker (see GoogleMap): an image on the map at a position, drawn with
 * its anchor on the position; it can be moved, hidden, removed and show its title in an info
 * window above it (one open window per map).
 */
public final class Marker {
    private final List<Marker> owner;
    private final Runnable redraw;
    private final Bitmap icon;
    private final float anchorU, anchorV, zIndex;
    private final String title;
    private LatLng position;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker: owner is the map's marker list, redraw redraws the map. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable redraw) {
        this.owner = owner;
        this.redraw = redraw;
        icon = options.getIcon() == null ? null : options.getIcon().bitmap;
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        zIndex = options.getZIndex();
        title = options.getTitle();
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        redraw.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }

    public void showInfoWindow() {
        if (title == null) return;
        for (Marker m : owner) m.infoWindowShown = false;
        infoWindowShown = true;
        redraw.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Where the marker's image lies when its position is drawn at (x, y). */
    public RectF bounds(float x, float y, float density) {
        float w = icon != null ? icon.getWidth() : 24 * density, h = icon != null ? icon.getHeight() : 24 * density;
        return new RectF(x - anchorU * w, y - anchorV * h, x - anchorU * w + w, y - anchorV * h + h);
    }

    /** Draws the marker (a red dot when it has no image) and its open info window at (x, y). */
    public void draw(Canvas canvas, float x, float y, float density, Paint paint) {
        RectF r = bounds(x, y, density);
        if (icon != null) {
            canvas.drawBitmap(icon, r.left, r.top, paint);
        } else {
            paint.setColor(Color.rgb(0xEA, 0x43, 0x35));
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
        }
        if (infoWindowShown) {
            paint.setTextSize(14 * density);
            float tw = paint.measureText(title), pad = 8 * density;
            RectF box = new RectF(r.centerX() - tw / 2 - pad, r.top - 2 * pad - 14 * density - 4 * density,
                    r.centerX() + tw / 2 + pad, r.top - 4 * density);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(box, pad / 2, pad / 2, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(title, box.left + pad, box.bottom - pad, paint);
        }
    }
}
