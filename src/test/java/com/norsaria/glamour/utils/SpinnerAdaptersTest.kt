package com.norsaria.glamour.utils

import android.app.Activity
import android.app.Application
import android.widget.Spinner
import com.norsaria.glamour.utils.component.NorsariaSpinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The spinner component takes row 0 as the hint and reports positions among the real rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpinnerAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun selectionReportsThePositionAmongTheRealRows() {
        val spinner = Spinner(activity)
        val adapter = getDefaultSpinnerAdapter(activity, "Choose", listOf("Salon", "Expert"))
        val reported = mutableListOf<Int>()
        NorsariaSpinner(spinner, adapter, object : NorsariaSpinner.Callback {
            override fun onItemSelected(position: Int) {
                reported.add(position)
            }
        })
        // what the platform does when the user picks a row: the listener gets that row's view
        for (position in listOf(0, 2)) {
            spinner.onItemSelectedListener!!.onItemSelected(
                spinner, adapter.getView(position, null, spinner), position, position.toLong()
            )
        }
        assertEquals(listOf(1), reported)
    }
}
