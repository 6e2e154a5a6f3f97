/*
 * On dismiss, removes the pending auto-dismiss runnable from its handler, so the runnable cannot
 * fire afterwards.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.os.Handler

class ShowCancelDismissListener(
    private val autoDismissHandler: Handler,
    private val runnable: Runnable
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        autoDismissHandler.removeCallbacks(runnable)
    }

}
