package com.norsaria.glamour.utils

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A confirmation runs its action only on yes, and closes on either answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun answer(button: Int): Int {
        var confirmed = 0
        val anchor = View(activity)
        activity.setContentView(anchor)
        confirmationDialog(activity, anchor, "Sign out", "Sure?") { confirmed++ }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
        return confirmed
    }

    @Test
    fun yesRunsTheActionOnce() {
        assertEquals(1, answer(R.id.dialog_yes_button))
    }

    @Test
    fun noRunsNothing() {
        assertEquals(0, answer(R.id.dialog_no_button))
    }
}
