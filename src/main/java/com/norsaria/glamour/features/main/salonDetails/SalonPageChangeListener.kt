/*
 * Forwards each page selection of the salon pager to the activity's changingTabs with the new
 * position. It also re-applies a fresh zoom-out slide transformer to mViewPager whenever the
 * scroll state changes.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.annotation.SuppressLint
import androidx.viewpager.widget.ViewPager
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer
import com.norsaria.glamour.R

class SalonPageChangeListener(private val setup: SalonPagerSetup) : ViewPager.OnPageChangeListener {
    @SuppressLint("NewApi")
    override fun onPageScrollStateChanged(state: Int) {
        (setup.activity.findViewById(R.id.mViewPager) as ViewPager).setPageTransformer(true, ZoomOutSlideTransformer())
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        setup.activity.changingTabs(position)
    }
}
