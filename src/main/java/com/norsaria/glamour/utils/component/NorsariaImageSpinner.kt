/*
 * Connects a Spinner to the image-and-text adapter and reports choices to a Callback without
 * counting the hint row, so spinner position 3 is reported as 2. The init block installs the
 * adapter and this listener, so constructing the object is the only setup a caller needs. Choosing
 * the hint row reports nothing.
 */
package com.norsaria.glamour.utils.component

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import com.norsaria.glamour.R

class NorsariaImageSpinner(
    spinner: Spinner,
    adapter: NorsariaImageAndTextSpinnerAdapter,
    private val callback: Callback,
    private val defaultHintColor: Int = Color.GRAY
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The spinner hands no view while it shows none (getSelectedView() is null then).
        if (view == null) return if (position > 0) callback.onItemSelected(position - 1) else Unit
        // Both branches left-align the label and clear its padding, but only the hint row is
        // recoloured.
        if (position > 0) {
            callback.onItemSelected(position - 1)
            val itemText = view.findViewById<TextView>(R.id.spinner_text)
            itemText.gravity = Gravity.START
            view.findViewById<TextView>(R.id.spinner_text).setPaddingRelative(0, 0, 0, 0)
        } else {
            view.findViewById<TextView>(R.id.spinner_text).setTextColor(defaultHintColor)
            val itemText = view.findViewById<TextView>(R.id.spinner_text)
            itemText.gravity = Gravity.START
            view.findViewById<TextView>(R.id.spinner_text).setPaddingRelative(0, 0, 0, 0)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    init {
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this
    }

    interface Callback {
        fun onItemSelected(position: Int)
    }
}
