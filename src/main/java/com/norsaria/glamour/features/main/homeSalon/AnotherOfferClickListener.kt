/*
 * On a click, hides the offer dialog by calling revealShow with false from the fragment's
 * myNotification view, doing nothing once the fragment is detached.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.utils.revealShow

internal class AnotherOfferClickListener(private val dialogView: View, private val alertDialog: AlertDialog, private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.let { act -> revealShow(act, fragment.binding.myNotification, dialogView, false ,alertDialog) }
    }

}
