package com.norsaria.glamour.features.main.homeClient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norsaria.glamour.data.network.services.SocketClient
import com.norsaria.glamour.utils.createCustomMarker
import kotlin.jvm.internal.Ref

/**
 * One animation frame that moves the marker in a straight line between the two positions. It
 * re-posts itself through the shared reference every 16 ms until the duration has passed, then
 * sets visibility from hideMarker. Both are shared references, so callers can change them while
 * the animation runs.
 */
private class MoveMarkerStep(
    private val start: Long,
    private val durationInMs: Float,
    private val interpolator: Interpolator,
    private val startPosition: LatLng,
    private val finalPosition: LatLng,
    private val myMarker: Marker,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val hideMarker: Ref.BooleanRef
) : Runnable {
    override fun run() {
        val elapsed : Long= SystemClock.uptimeMillis() -start
        // t is the elapsed fraction of the duration. For example, 250 ms of 1000 gives 0.25, so
        // the position is 75% start plus 25% final.
        val t :Float= elapsed / durationInMs
        interpolator.getInterpolation(t)

        val currentPosition = LatLng(
            startPosition.latitude * (1 - t) + finalPosition.latitude * t,
            startPosition.longitude * (1 - t) + finalPosition.longitude * t
        )

        myMarker.position = currentPosition
        // Repeat the animation at 60 FPS.
        if (t < 1.0)
            // 1000 / 60 is integer division, giving 16 ms. The runnable is read from the reference
            // on every frame, so setting it to null stops the loop.
            runnable.element?.let { handler.postDelayed(it, 1000 / 60) }
        else
            myMarker.isVisible = !hideMarker.element
    }

}

/**
 * Runs whatever the reference holds at the moment it runs, so the target can be set after this is
 * posted. Does nothing if it is null.
 */
private class RunStoredRunnable(private var runnable: Ref.ObjectRef<Runnable?>) : Runnable {

    override fun run() {
        runnable.element?.run()
    }
}

/**
 * Same loop as MoveMarkerStep without the interpolator. With a null startPosition the marker stays
 * put, but the loop still waits out the duration before applying visibility.
 */
private class MoveTeacherStep(
    private val start: Long,
    private val durationInMs: Float,
    private val startPosition: LatLng?,
    private val finalPosition: LatLng,
    private val teacherMarker: Marker?,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val hideMarker: Ref.BooleanRef
) : Runnable {
    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - start
        val t = elapsed / durationInMs
        if(startPosition != null){
            val currentPosition = LatLng(
                startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                startPosition.longitude * (1 - t) + finalPosition.longitude * t
            )
            teacherMarker?.position = currentPosition
        }

        if (t < 1.0)
            runnable.element?.let { handler.postDelayed(it, 1000 / 60) }
        else
            teacherMarker?.isVisible = !hideMarker.element
    }

}

private class RunStoredTeacherRunnable(private var runnable: Ref.ObjectRef<Runnable?>) : Runnable {

    override fun run() {
        runnable.element?.run()
    }
}
/**
 * Each broadcast opens a new SocketClient. Only on connect is it stored on the fragment and the
 * listeners registered. Nothing happens once the fragment has no activity.
 */
class NetworkStateReceiver(private val fragment: MainFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("mNetworkStateReceiver", "onReceive ran")
        fragment.activity?.let {
            SocketClient(it) { connected, client ->
                if (connected) {
                    fragment.mSocket = client
                    fragment.mSocket?.index_listen { array ->
                        if (MainFragment.myCurrentOrder?.status.equals(
                                "SERVICE_PROVIDER_IS_ON_HIS_WAY",
                                false
                            ) && array.isNotEmpty()
                        ) {
                            // A missing latitude or longitude becomes 0.0.
                            fragment.comingTeacherCurrentLocation =
                                LatLng(
                                    array[0].latitude?.toDouble() ?: 0.0,
                                    array[0].longitude?.toDouble() ?: 0.0
                                )
                            // The arrival time is recalculated only while teacherIsHere is false.
                            fragment.comingTeacherCurrentLocation?.let { it1 ->
                                if (!fragment.teacherIsHere) {
                                    // Recalculate the arrival time
                                    fragment.calcTimeByDirection(
                                        it1
                                    )
                                }
                            }
                            // The camera follows the teacher unless the picked offer was canceled.
                            if (!MainFragment.pickedOfferCanceled) {
                                MainFragment.customerOfferPicked=true
                                fragment.comingTeacherCurrentLocation?.let { it1 -> fragment.moveCameraToLocation(it1) }

                            }

                        }
                        // A known teacher is animated only when the coordinates changed. An
                        // unknown one is added to the list and given a marker. Markers are matched
                        // by title equal to the user_id string.
                        array.forEach { moveResponse ->
                            if (fragment.teachers.isNotEmpty()) {
                                // Map markers must be changed on the main thread.
                                it.runOnUiThread {
                                    val identicalList =
                                        fragment.teachers.firstOrNull { teacher -> teacher.user_id == moveResponse.user_id }
                                    val marker = fragment.mMarkers.firstOrNull { marker ->
                                        marker?.title == identicalList?.user_id.toString()
                                    }
                                    marker?.isVisible = true
                                    if (identicalList != null) {
                                        if (!identicalList.latitude.equals(moveResponse.latitude)
                                            || !identicalList.longitude.equals(moveResponse.longitude)
                                        ) {

                                            fragment.moveTeacher(
                                                marker, LatLng(
                                                    moveResponse.latitude?.toDouble() ?: 0.0,
                                                    moveResponse.longitude?.toDouble() ?: 0.0
                                                )
                                            )

                                            fragment.comingTeacherCurrentLocation = LatLng(
                                                moveResponse.latitude?.toDouble() ?: 0.0,
                                                moveResponse.longitude?.toDouble() ?: 0.0
                                            )

                                        }
                                    } else {
                                        fragment.teachers.add(moveResponse)
                                        fragment.addTeacher(
                                            moveResponse.user_id?.toString() ?: "",
                                            LatLng(
                                                moveResponse.latitude?.toDouble() ?: 0.0,
                                                moveResponse.longitude?.toDouble() ?: 0.0
                                            ),
                                            moveResponse.image
                                        )
                                    }
                                }
                            } else {
                                fragment.teachers.add(moveResponse)
                                fragment.addTeacher(
                                    moveResponse.user_id?.toString() ?: "",
                                    LatLng(
                                        moveResponse.latitude?.toDouble() ?: 0.0,
                                        moveResponse.longitude?.toDouble() ?: 0.0
                                    ),
                                    moveResponse.image
                                )
                            }

                        }

                    }
                    fragment.mSocket?.index_listen_delete { socket ->
                        if (fragment.teachers.isNotEmpty()) {
                            it.runOnUiThread {
                                val identicalList =
                                    fragment.teachers.firstOrNull { teacher -> teacher.user_id == socket.user_id }
                                // If no teacher matches, removeTeacher receives an empty string.
                                fragment.removeTeacher(
                                    identicalList?.user_id?.toString() ?: ""
                                )

                            }
                        }
                    }
                    fragment.mSocket?.provider_notify_user()
                    // Counts successful connections for the log.
                    Log.e("StoreStatus", (fragment.a++).toString())
                }
            }
        }
    }
}
/**
 * Replaces the start marker with one built from the user image at the current order's coordinates.
 * The old marker is removed first, so at most one exists. It is left null when the order lacks
 * coordinates.
 */
class OrderProcessRunnable(private val fragment: MainFragment) : Runnable {
    override fun run() {
        fragment.activity?.let { activity ->
            createCustomMarker(activity, fragment.user?.image ?: "") { bitmap ->
                fragment.startMarker?.remove()
                fragment.startMarker=null

                if (!MainFragment.myCurrentOrder?.latitude.isNullOrEmpty() && !MainFragment.myCurrentOrder?.longitude.isNullOrEmpty()) {

                    fragment.startMarker = MainFragment.mMap?.addMarker(
                        MarkerOptions().icon(
                            BitmapDescriptorFactory.fromBitmap(
                                Bitmap.createBitmap(bitmap)
                            )
                        ).position(
                            LatLng(
                                MainFragment.myCurrentOrder?.latitude?.toDouble() ?: 0.0,
                                MainFragment.myCurrentOrder?.longitude?.toDouble() ?: 0.0
                            )
                        ).zIndex(5f)
                    )

                }


            }
        }
    }
}
