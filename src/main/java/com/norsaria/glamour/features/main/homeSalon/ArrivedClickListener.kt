/*
 * Asks the user to confirm arrival at the location when the view is clicked, and runs
 * ArrivedConfirmAction if they confirm. The dialog is tied to the fragment's sendNotification
 * view.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog

class ArrivedClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while the fragment is detached, because activity is then null.
        fragment.activity?.let {
            confirmationDialog(
                it,
                fragment.binding.sendNotification,
                fragment.resources.getString(R.string.arrived_to_location),
                fragment.resources.getString(R.string.are_you_sure_arrived_to_location),
                ArrivedConfirmAction(this)
            )
        }
    }

}
