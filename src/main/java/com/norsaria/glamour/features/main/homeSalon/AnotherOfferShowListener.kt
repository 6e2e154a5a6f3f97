/*
 * When the offer dialog appears, runs revealShow with true from myNotification, passing a null
 * dialog, unlike the hiding calls.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.view.View
import com.norsaria.glamour.utils.revealShow

internal class AnotherOfferShowListener(private val dialogView: View, private val fragment: HomeFragment) : DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
        fragment.activity?.let { act -> revealShow(act, fragment.binding.myNotification, dialogView, true ,null) }
    }
}
