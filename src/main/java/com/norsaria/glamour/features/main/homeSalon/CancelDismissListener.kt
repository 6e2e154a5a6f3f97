/*
 * On dismiss, takes the given runnable off the auto-dismiss handler so a delayed close does not
 * run after the dialog is gone.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.os.Handler

internal class CancelDismissListener(
    private val autoDismissHandler: Handler,
    private val runnable: Runnable
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        autoDismissHandler.removeCallbacks(runnable)
    }
}
