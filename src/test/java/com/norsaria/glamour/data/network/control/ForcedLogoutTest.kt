/*
 * Robolectric tests that sign in through the test backend and then change the account on the
 * server: they expire its token, swap in an unknown token or block it. Each test then opens
 * NotificationsActivity so that its server call meets that state. Each waits on the main looper
 * through awaitMain for the started screen or the toast, then checks the Hawk "Token" and "USER"
 * entries that signing out clears.
 */
package com.norsaria.glamour.data.network.control

import android.content.Intent
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend

/** What the app does when the server answers that the session is over or the account is blocked. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens a screen that calls the server. */
    private fun openScreen() {
        Robolectric.buildActivity(NotificationsActivity::class.java).setup()
    }

    /**
     * awaitMain keeps polling while the block gives null; takeIf turns a false showedToast into
     * null, so the wait lasts until that exact text has been shown.
     */
    private fun awaitToast(text: String) = awaitMain("the toast \"$text\"") { ShadowToast.showedToast(text).takeIf { it } }

    @Test
    fun anExpiredSessionSignsOutToPhoneEntry() {
        val token = TestBackend.register("+966550061001", "customer")
        TestBackend.signedIn(token)
        Backend.api().expire(token)
        openScreen()
        // Each poll pops one started intent, so any other screen started earlier is passed over
        // until AccountActivity comes.
        val next = awaitMain("the phone entry") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AccountActivity::class.java.name }
        }
        // The equality also fails if any further flag was added to the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(Hawk.get<String>("Token") == null && Hawk.get<String>("USER") == null)
        awaitToast(app.getString(R.string.token_invalid))
    }

    @Test
    fun anUnknownSessionSignsOutToPhoneEntry() {
        TestBackend.signedIn(TestBackend.register("+966550061003", "customer"))
        // Replaces the stored token with one the server never issued, in the same "Bearer " form
        // that the stored token has.
        Hawk.put("Token", "Bearer unknown")
        openScreen()
        awaitMain("the phone entry") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AccountActivity::class.java.name }
        }
        assertNull(Hawk.get<String>("USER"))
    }

    @Test
    fun aBlockedAccountIsWarnedAndStaysSignedIn() {
        val token = TestBackend.register("+966550061002", "customer")
        TestBackend.signedIn(token)
        Backend.api().block("+966550061002", true)
        openScreen()
        awaitToast(app.getString(R.string.account_is_blocked_by_admin_please_try_again_later))
        assertEquals("Bearer $token", Hawk.get<String>("Token"))
        var started: Intent?
        do {
            started = shadowOf(app).nextStartedActivity
        } while (started != null && started.component?.className != AccountActivity::class.java.name)
        assertNull(started)
    }
}
