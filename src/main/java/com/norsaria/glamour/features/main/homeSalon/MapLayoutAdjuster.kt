/*
 * Moves the map's location button below the live view. MapReadyCallback posts it to liveView's
 * queue, so it runs later on the UI thread and reads liveView's height at that time.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.RelativeLayout
import com.norsaria.glamour.utils.convertDpToPixel

class MapLayoutAdjuster(private val callback: MapReadyCallback) : Runnable {
    override fun run() {
        if (callback.fragment.activity != null) {
            // Get the location button and move it down
            val locationButton =
                (callback.fragment.mMapView!!.findViewById<View>("1".toInt()).parent as View).findViewById<View>(
                    "2".toInt()
                )

            val rlp =
                locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on top right, below the live view
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            // The top margin is liveView's height plus the pixel value of 60dp from
            // convertDpToPixel. For example, a 200px liveView and a converted 120 give 320px. The
            // right margin is a fixed 260px.
            rlp.setMargins(
                0, callback.fragment.binding.liveView.height + convertDpToPixel(
                    60f,
                    callback.fragment.activity!!
                ).toInt(), 260, 0
            )
        }
    }

}
