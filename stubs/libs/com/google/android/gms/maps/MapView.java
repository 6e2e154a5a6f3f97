package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Stand-in for Google Maps' MapView (see GoogleMap for why): the view that shows a GoogleMap and
 * hands it over through getMapAsync. Like the real one, it holds a control layer (a RelativeLayout)
 * with the map surface (view id 1) and the my-location button (view id 2), and it needs its host's
 * lifecycle calls: my-location updates run between onResume and onPause.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Surface surface;
    private final ImageView myLocationButton;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout controls = new RelativeLayout(context);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface = new Surface(context);
        surface.setId(1);
        controls.addView(surface, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        myLocationButton = new ImageView(context);
        myLocationButton.setId(2);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setBackgroundColor(Color.WHITE);
        myLocationButton.setVisibility(GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, (int) (12 * density), (int) (12 * density), 0);
        controls.addView(myLocationButton, lp);
        map = new GoogleMap(this);
        myLocationButton.setOnClickListener(v -> map.moveToMyLocation());
    }

    /** Hands the map over on the main thread once the current message is done; then the camera is idle. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.scheduleIdle();
        });
    }

    /** The map is made with the view; no saved camera is kept, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onDestroy() {
        map.setResumed(false);
    }

    /** The stand-in keeps no tiles or caches, so there is nothing to free. */
    public void onLowMemory() {
    }

    void redrawMap() {
        surface.invalidate();
    }

    void showMyLocationButton(boolean show) {
        myLocationButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Draws the map and turns drags, pinches, double taps and taps into camera moves and clicks. */
    private final class Surface extends View {
        private final GestureDetector gestures;
        private final ScaleGestureDetector scaling;
        private boolean moving;

        Surface(Context context) {
            super(context);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    startMoving();
                    map.panBy(dx, dy);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    map.tap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    startMoving();
                    map.zoomBy(1f);
                    return true;
                }
            });
            scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    startMoving();
                    map.zoomBy((float) (Math.log(detector.getScaleFactor()) / Math.log(2)));
                    return true;
                }
            });
        }

        private void startMoving() {
            if (!moving) {
                moving = true;
                map.gestureStarted();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaling.onTouchEvent(event);
            gestures.onTouchEvent(event);
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moving) {
                moving = false;
                map.scheduleIdle();
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.draw(canvas);
        }
    }
}
