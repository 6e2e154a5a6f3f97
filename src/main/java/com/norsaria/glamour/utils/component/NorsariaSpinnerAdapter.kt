/*
 * Supplies dropdown rows for a string spinner whose first entry is a hint. Row 0 is grey, centred
 * and cannot be chosen, and the other rows are black with no gravity. Every row gets its text from
 * data and is padded 16dp left and right and 8dp top and bottom, converted to pixels on each call.
 */
package com.norsaria.glamour.utils.component

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.norsaria.glamour.utils.convertDpToPx

open class NorsariaSpinnerAdapter(
    val context: Activity,
    @LayoutRes val layout: Int,
    val data: List<String>,
    @IdRes val item: Int
) : ArrayAdapter<String>(context, layout, data) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        // The cast needs the layout's root to be a TextView. A TextView has no children, so the
        // item id must be that root's own id.
        val view = super.getDropDownView(position, convertView, parent) as TextView

        if (position == 0) {
            view.setTextColor(Color.GRAY)
            view.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            view.setTextColor(Color.BLACK)
            view.gravity = Gravity.NO_GRAVITY
        }
        view.findViewById<TextView>(item).apply {
            text = data[position]
            setPadding(
                convertDpToPx(context, 16),
                convertDpToPx(context, 8),
                convertDpToPx(context, 16),
                convertDpToPx(context, 8)
            )
        }
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }

}
