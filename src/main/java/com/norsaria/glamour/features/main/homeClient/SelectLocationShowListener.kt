/*
 * When the location-picking dialog appears, runs revealShow with the fragment's textView28, the
 * dialog view, true and no dialog, the counterpart of the back-key handler's false call; nothing
 * happens if the fragment has no activity.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.revealShow

class SelectLocationShowListener(
    private val dialogView: View?,
    private val fragment: MainFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        fragment.activity?.let {
            revealShow(
                it,
                fragment.view!!.findViewById<TextView>(R.id.textView28),
                dialogView!!,
                true, null
            )
        }
    }
}
