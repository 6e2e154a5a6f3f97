package com.norsaria.glamour.features.main.homeClient

import android.view.View

/**
 * Runs checkPopPermission on tap and calls applyIfLocationEnabled from its callback.
 */
class PopPermissionClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.checkPopPermission {
            fragment.applyIfLocationEnabled()
        }
    }
}
