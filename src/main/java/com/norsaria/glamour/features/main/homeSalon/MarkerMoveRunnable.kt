/*
 * Moves a map marker from startPosition to finalPosition one frame per run: each run places the
 * marker at an interpolated point and reposts the Runnable held in the shared ref every 16 ms
 * until the duration has passed, then sets the marker's final visibility.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref

internal class MarkerMoveRunnable(private val start: Long, private val durationInMs: Float, private val interpolator: Interpolator, private val startPosition: LatLng, private val finalPosition: LatLng, private val myMarker: Marker, private val runnable: Ref.ObjectRef<Runnable?>, private val handler: Handler, private val hideMarker: Ref.BooleanRef): Runnable {
    override fun run() {
        // start must come from uptimeMillis, the clock elapsed is measured on.
        val elapsed: Long = SystemClock.uptimeMillis() - start
        // Linear progress, e.g. 250 ms elapsed of 500 ms gives t = 0.5; the interpolator maps t to
        // the fraction between start and final.
        val t: Float = minOf(elapsed/durationInMs, 1f)
        val v: Float = interpolator.getInterpolation(t)
        // Linear blend per axis, e.g. v 0.25 from longitude 10 to 20 gives 12.5.
        val lng: Double = v * finalPosition.longitude + (1 - v) * startPosition.longitude
        val lat: Double = v * finalPosition.latitude + (1 - v) * startPosition.latitude
        val newPosition = LatLng(lat, lng)
        myMarker.position = newPosition
        if (t < 1) {
            // Reposting goes through the ref, so setting it to null stops the animation at the
            // next frame.
            if (runnable.element != null) {
               handler.postDelayed(runnable.element!!, 16)
            }
        } else {
            // Last frame: no repost, and the marker shows unless hideMarker is set.
            myMarker.isVisible = !hideMarker.element
        }
    }
}
