/*
 * Shared listener that dismisses the clicked dialog whatever button index it gets; a null dialog
 * is skipped.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}
