/*
 * Paging runs on a main-thread Handler: attaching posts scroller once, and each run moves the page
 * and posts itself again until detaching removes it. Taps are seen by feeding every intercepted
 * touch to tapDetector, which reports currentItem to the listener.
 */
package com.norsaria.glamour.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that moves to the next page every interval milliseconds while it is on screen
 * (back to the first after the last), and tells onItemClickListener which page was tapped.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null
    var interval: Long = 4000

    private val handler = Handler(Looper.getMainLooper())
    private val scroller = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // With 3 pages the item goes 0, 1, 2, then (2 + 1) % 3 = 0; with 0 or 1 pages it stays
            // put, yet the loop still reschedules.
            if (count > 1) currentItem = (currentItem + 1) % count
            // interval is read on each run, so a change applies from the next post.
            handler.postDelayed(this, interval)
        }
    }
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onItemClickListener?.onItemClick(currentItem)
            return false
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        // The detector only watches, and its result is ignored, so swipes are still handled by
        // ViewPager.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.postDelayed(scroller, interval)
    }

    override fun onDetachedFromWindow() {
        // Without this the loop would keep running and holding this view after it leaves the
        // screen.
        handler.removeCallbacks(scroller)
        super.onDetachedFromWindow()
    }
}
