/*
 * Handles a tap on the finish-service button by showing a confirmation dialog and ending the
 * service only after the user confirms.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog

class FinishServiceClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.run {
            this.confirmationDialog(
                    fragment.binding.finishService,
                    fragment.resources.getString(R.string.finish_Service),
                    fragment.resources.getString(R.string.do_you_want_finish_service)
            ) {
                // Runs only from the dialog's confirm action.
                fragment.endService()
            }
        }
    }
}
