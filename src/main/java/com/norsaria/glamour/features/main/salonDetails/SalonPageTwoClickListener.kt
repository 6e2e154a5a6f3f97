/*
 * Click listener that switches the salon pager mViewPager to page 2, looking the pager up through
 * the setup's activity on every click.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norsaria.glamour.R

internal class SalonPageTwoClickListener(private val setup: SalonPagerSetup) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewPager: ViewPager = (setup.activity.findViewById(R.id.mViewPager) as ViewPager)
        viewPager.setCurrentItem(2)
    }
}
