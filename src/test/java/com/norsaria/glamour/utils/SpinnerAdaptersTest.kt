package com.norsaria.glamour.utils

import android.app.Activity
import android.app.Application
import android.widget.Spinner
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The spinner components take row 0 as the hint and report positions among the real rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpinnerAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun defaultAdapterPutsTheHintFirstAndDisablesIt() {
        val adapter = getDefaultSpinnerAdapter(activity, "Choose", listOf("Salon", null, "Expert"))
        assertEquals(4, adapter.count)
        assertEquals("Choose", adapter.getItem(0))
        assertEquals("", adapter.getItem(2))
        assertEquals("Expert", adapter.getItem(3))
        assertFalse(adapter.isEnabled(0))
        assertTrue(adapter.isEnabled(1))
    }

    @Test
    fun imageAdapterPutsTheHintFirst() {
        val bank = ImageAndStringModel().apply { name = "Bank"; image = "http://localhost/b.png" }
        val adapter = getImageAndTextSpinnerAdapter(activity, "Choose a bank", listOf(bank))
        assertEquals(2, adapter.count)
        assertEquals("Choose a bank", adapter.getItem(0)?.name)
        assertEquals(bank, adapter.getItem(1))
        assertFalse(adapter.isEnabled(0))
    }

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
