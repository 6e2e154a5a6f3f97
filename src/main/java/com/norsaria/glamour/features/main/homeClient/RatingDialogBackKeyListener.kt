/*
 * Returns true for every Back key event, down and up, so Back cannot close the dialog.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.KeyEvent

object RatingDialogBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, key: Int, p2: KeyEvent?) = false || key == KeyEvent.KEYCODE_BACK
}
