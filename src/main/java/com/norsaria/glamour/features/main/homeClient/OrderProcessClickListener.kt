/*
 * Asks for confirmation before a service is started. A click opens confirmationDialog, anchored on
 * the start_lesson layout and using the start-service title and question. The dialog is given an
 * OrderProcessStartServingAction, which calls back into this listener's fragment. Nothing happens
 * once the fragment has no activity.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import android.widget.LinearLayout

import com.norsaria.glamour.R
import com.norsaria.glamour.utils.confirmationDialog

class OrderProcessClickListener(val fragment: MainFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.let {
            confirmationDialog(
                it,
                fragment.requireView().findViewById<LinearLayout>(R.id.start_lesson),
                fragment.getString(R.string.start_service),
                fragment.getString(R.string.do_you_want_start_service),
                OrderProcessStartServingAction(this)
            )
        }
    }

}
