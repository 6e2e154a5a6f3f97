/*
 * Connects a Spinner to a string adapter and forwards each non-hint choice to a Callback as
 * position minus one. Choosing the hint row only recolours its view with defaultHintColor.
 */
package com.norsaria.glamour.utils.component

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

class NorsariaSpinner(
    spinner: Spinner,
    adapter: NorsariaSpinnerAdapter,
    private val callback: Callback,
    private val defaultHintColor: Int = Color.GRAY
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectItem = parent.getItemAtPosition(position) as String
        // The view can be null, so the hint branch uses a safe cast before it recolours.
        if (position > 0) {
            callback.onItemSelected(position - 1)
        } else {
            (view as TextView?)?.setTextColor(defaultHintColor)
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
