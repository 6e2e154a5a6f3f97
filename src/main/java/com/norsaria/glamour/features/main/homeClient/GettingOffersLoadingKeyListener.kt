package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent

object GettingOffersLoadingKeyListener : DialogInterface.OnKeyListener {

    // Swallows Back so the loading dialog cannot be closed
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys return false and keep their default handling; the object holds no state, so
        // one instance serves every dialog.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
