/*
 * On dismiss, removes the pending auto-dismiss runnable from the handler, so it cannot fire after
 * the dialog is gone.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.os.Handler

class ShowCancelDialogDismissListener(
    private val autoDismissHandler: Handler,
    private val runnable: Runnable
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        autoDismissHandler.removeCallbacks(runnable)
    }

}
