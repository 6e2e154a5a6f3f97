/*
 * Show listener that starts the opening animation, calling revealShow with true and no dialog,
 * once the dialog appears. It is skipped when the fragment has no activity.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.view.View

import com.norsaria.glamour.utils.revealShow

internal class CancelDialogShowListener(
    private val dialogView: View,
    private val fragment: HomeFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        fragment.activity?.let { act ->
            revealShow(act, fragment.binding.myNotification, dialogView, true, null)
        }
    }
}
