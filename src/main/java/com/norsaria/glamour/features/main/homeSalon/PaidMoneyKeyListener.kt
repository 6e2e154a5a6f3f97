package com.norsaria.glamour.features.main.homeSalon

import android.content.DialogInterface
import android.view.KeyEvent

internal object PaidMoneyKeyListener: DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed so this dialog cannot be dismissed with it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true // pretend we've processed it
        } else false
        // pass on to be processed as normal
    }
}
