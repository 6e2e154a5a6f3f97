package com.norsaria.glamour.features.main.salonDetails

/**
 * What the salon page's tab listeners need: the activity whose pager they drive.
 */
interface SalonPagerSetup {
    val activity: SalonDetailsActivity
}
