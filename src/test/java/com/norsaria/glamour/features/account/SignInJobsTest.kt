/*
 * Checks where the splash screen leads for each set of stored flags, the phone entry's input
 * checks, the language switch, and the code screen's refusal, countdown and resend. It also
 * defines signIn and enterCode, which the other tests use. State lives in Hawk: tests seed flags,
 * PHONE and Lang there before building activities and read them back afterwards. Codes come from
 * Backend.api().lastCode for the phone, so a typed code matches the one the backend issued.
 */
package com.norsaria.glamour.features.account

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.features.account.register.RegisterActivity
import com.norsaria.glamour.features.account.register.RegisterSalonActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.splash.SplashActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import com.norsaria.glamour.testing.TestBackend.nextStarted
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import java.time.Duration

/** Where the start leads by the stored state; the phone entry, the language, the code check and its resend. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /** Waits for a toast with this text. */
    private fun awaitToast(res: Int) {
        val text = RuntimeEnvironment.getApplication().getString(res)
        awaitMain("toast \"$text\"") { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }
    }

    @Test
    fun theStartResumesTheStepLeftOpen() {
        // Each case wipes Hawk, stores only the listed flags as true and expects the named
        // activity; for example, IS_LOGGED_IN alone leads to the customer home.
        val cases = listOf(
            listOf("is_waiting_for_account_verify", "IS_LOGGED_IN") to ActivationActivity::class.java,
            listOf("is_waiting_to_complete_second_step", "is_waiting_to_complete_third_step") to RegisterActivity::class.java,
            listOf("is_waiting_to_complete_third_step", "IS_LOGGED_IN") to RegisterSalonActivity::class.java,
            listOf("IS_LOGGED_IN") to MainActivity::class.java,
        )
        for ((flags, expected) in cases) {
            Hawk.deleteAll()
            flags.forEach { Hawk.put(it, true) }
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(flags.toString(), expected.name, nextStarted(splash).component!!.className)
        }
        // After the loop Hawk still holds the last case's IS_LOGGED_IN; adding USER_TYPE 3 turns
        // the same start toward the salon home.
        Hawk.put("USER_TYPE", 3)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun aPhoneIsSentOnlyWhenComplete() {
        TestBackend.base
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val login = account.findViewById<Button>(R.id.login)
        login.performClick()
        // An empty field is refused with phoneIsReq and four digits with invalid_phone, and
        // neither tap may start the code screen.
        awaitToast(R.string.phoneIsReq)
        account.findViewById<EditText>(R.id.phone).setText("5012")
        login.performClick()
        awaitToast(R.string.invalid_phone)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(account).nextStartedActivity)
    }

    @Test
    fun theLanguageSwitchStoresTheLanguageAndRestarts() {
        // Starting from Arabic makes picking English a real change that must be written back.
        Hawk.put("Lang", "ar")
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<android.view.View>(R.id.imageLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.language_english).performClick()
        assertEquals("en", Hawk.get<String>("Lang"))
        // The restart is read from the application's queue rather than the activity's, and it is
        // awaited because it only comes after the click has been handled.
        val restart = awaitMain("the restart") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun aNonArabicDeviceStaysInEnglishAlsoAfterTheStoredDataIsWiped() {
        // Lang already reads en before this test stores anything; after deleteAll, one pass
        // through the splash lifecycle must write en again.
        assertEquals("en", Hawk.get<String>("Lang"))
        Hawk.deleteAll()
        Robolectric.buildActivity(SplashActivity::class.java).setup().destroy()
        assertEquals("en", Hawk.get<String>("Lang"))
    }

    /** A new phone, its code sent as the phone entry does, on the code screen. */
    private fun codeScreen(phone: String): Activity {
        // Calls the phone endpoint directly so the backend issues a code for the number, then sets
        // PHONE and the waiting flag as the phone entry would.
        TestBackend.call("auth/enter_phone_number", null, "phone" to phone)
        Hawk.put("PHONE", phone)
        Hawk.put("is_waiting_for_account_verify", true)
        return Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
    }

    @Test
    fun aWrongCodeIsRefusedAndTheScreenStays() {
        val phone = "+966502220001"
        val activation = codeScreen(phone)
        val right = Backend.api().lastCode(phone)
        // Any code other than the issued one will do: 1111, unless that is the real code, in which
        // case 2222.
        enterCode(activation, if (right == "1111") "2222" else "1111")
        awaitToast(R.string.code_is_not_correct)
        assertNull(shadowOf(activation).nextStartedActivity)
        assertEquals(true, Hawk.get<Boolean>("is_waiting_for_account_verify"))
    }

    @Test
    fun aResentCodeArrivesAfterTheCountdownAndIsAccepted() {
        val phone = "+966502220002"
        val activation = codeScreen(phone)
        val resend = activation.findViewById<android.view.View>(R.id.resend_code)
        resend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap during the countdown must show no toast at all, not even a refusal.
        assertNull("no resend during the countdown", ShadowToast.getTextOfLatestToast())

        // Advancing the looper clock 61 seconds ends the countdown; a digit is typed first to show
        // that the resend clears the code fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        activation.findViewById<EditText>(R.id.code1).setText("9")
        resend.performClick()
        awaitToast(R.string.another_code_was_sent)
        assertEquals("", activation.findViewById<EditText>(R.id.code1).text.toString())

        // The code is read after the resend, so it is the newest one issued for the phone.
        enterCode(activation, Backend.api().lastCode(phone))
        assertEquals(RegisterActivity::class.java.name, nextStarted(activation).component!!.className)
    }

    @Test
    fun aCodeWithItsLastDigitMissingIsNotSent() {
        val phone = "+966502220003"
        TestBackend.call("auth/enter_phone_number", null, "phone" to phone)
        Hawk.put("PHONE", phone)
        val screen = Robolectric.buildActivity(ActivationActivity::class.java).setup()
        val activation = screen.get()
        val fields = listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).map { activation.findViewById<EditText>(it) }
        // Only the first three digits of the issued code are typed, each waited on until focus
        // moves to the next field, so the fourth field stays empty.
        for ((i, digit) in Backend.api().lastCode(phone).take(3).withIndex()) {
            fields[i].setText(digit.toString())
            awaitMain("focus on code ${i + 2}") { fields[i + 1].isFocused.takeIf { it } }
        }
        activation.findViewById<Button>(R.id.login_or_register).performClick()
        awaitToast(R.string.pleaseEnterAllFields)
        assertNull(shadowOf(activation).nextStartedActivity)
        screen.destroy()
    }
}

/** A phone through the phone entry and the code the backend sent as its SMS; answers the screen the code check opens. */
internal fun signIn(number: String): Class<*> {
    TestBackend.base
    val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    account.findViewById<EditText>(R.id.phone).setText(number)
    account.findViewById<Button>(R.id.login).performClick()
    // The phone entry must start the code screen; Robolectric only records that intent, so the
    // activity is built afresh below.
    assertEquals(ActivationActivity::class.java.name, nextStarted(account).component!!.className)

    // Spaces are removed from the stored PHONE before looking up the code the backend issued for
    // it.
    val code = Backend.api().lastCode(Hawk.get<String>("PHONE").replace(" ", ""))
    val activation = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
    enterCode(activation, code)
    return Class.forName(nextStarted(activation).component!!.className)
}

/** Types the code digit by digit, each after the screen has taken the one before. */
internal fun enterCode(activation: Activity, code: String) {
    val fields = listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).map { activation.findViewById<EditText>(it) }
    fields.forEachIndexed { i, field ->
        field.setText(code[i].toString())
        // Waits until focus moves on before typing the next digit; the fourth field has no
        // successor to wait for.
        if (i < 3) awaitMain("focus on code ${i + 2}") { fields[i + 1].isFocused.takeIf { it } }
        Unit
    }
}
