/*
 * Follows the app's start from the splash screen and phone sign-in under Robolectric, and checks
 * which activity each path opens. The first test gives the splash screen no stored state. The
 * other two register a full number with a user type on TestBackend, then hand only the local
 * digits to signIn. signIn returns the class the code check starts.
 */
package com.norsaria.glamour.features

import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.signIn
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.splash.SplashActivity
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start, and signing in through the backend stand-in as a user would. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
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
        // The number is registered with +966 while signIn types only the local digits, so the
        // phone entry has to produce the full form for this account to be found.
        TestBackend.register("+966501234567", "customer")
        assertEquals(MainActivity::class.java, signIn("501234567"))
    }

    @Test
    fun aSalonSignsInToTheProvidersHome() {
        TestBackend.register("+966507654321", "beautification_saloon")
        assertEquals(HomeActivity::class.java, signIn("507654321"))
    }
}
