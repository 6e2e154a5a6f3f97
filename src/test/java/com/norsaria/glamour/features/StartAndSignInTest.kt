package com.norsaria.glamour.features

import android.widget.Button
import android.widget.EditText
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.features.account.enterCode
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.splash.SplashActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.nextStarted
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.Backend

/** The start, and signing in through the backend stand-in as a user would. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    private fun signIn(number: String): Class<*> {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<EditText>(R.id.phone).setText(number)
        account.findViewById<Button>(R.id.login).performClick()
        assertEquals(ActivationActivity::class.java.name, nextStarted(account).component!!.className)

        val code = Backend.api().lastCode(Hawk.get<String>("PHONE").replace(" ", ""))
        val activation = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        enterCode(activation, code)
        return Class.forName(nextStarted(activation).component!!.className)
    }

    @Test
    fun aFirstLaunchLandsOnPhoneEntry() {
        TestBackend.base
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val opened = nextStarted(splash).component!!.className
        println("SplashActivity opened $opened")
        assertEquals(AccountActivity::class.java.name, opened)
    }

    @Test
    fun aCustomerSignsInToTheCustomersHome() {
        TestBackend.register("+966501234567", "customer")
        assertEquals(MainActivity::class.java, signIn("501234567"))
    }

    @Test
    fun aSalonSignsInToTheProvidersHome() {
        TestBackend.register("+966507654321", "beautification_saloon")
        assertEquals(HomeActivity::class.java, signIn("507654321"))
    }
}
