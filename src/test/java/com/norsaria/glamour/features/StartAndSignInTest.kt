package com.norsaria.glamour.features

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.features.splash.SplashActivity
import com.orhanobut.hawk.Hawk
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Backend

/** The start, and signing in through the backend stand-in as a user would. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    companion object {
        private var base = ""

        @BeforeClass @JvmStatic
        fun startBackend() {
            base = "http://127.0.0.1:" + Backend.start(0)
            System.setProperty("glamour.backend", base)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Backend.stop()
            System.clearProperty("glamour.backend")
        }
    }

    /** Runs the main looper until the activity starts another one; the network answers off it. */
    private fun nextStarted(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    /** A user the backend already knows: signs up through the REST API as the app does. */
    private fun registered(phone: String, type: String) {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>) {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            http.newCall(Request.Builder().url("$base/api/$path").post(body).build()).execute().close()
        }
        post("auth/enter_phone_number", "phone" to phone)
        post("auth/verify_code", "phone" to phone, "code" to Backend.api().lastCode(phone))
        post("auth/enter_user_information", "phone" to phone, "user_type" to type, "name" to "Test $type")
    }

    private fun signIn(number: String): Class<*> {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<EditText>(R.id.phone).setText(number)
        account.findViewById<Button>(R.id.login).performClick()
        assertEquals(ActivationActivity::class.java.name, nextStarted(account).component!!.className)

        val code = Backend.api().lastCode(Hawk.get<String>("PHONE").replace(" ", ""))
        val activation = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).forEachIndexed { i, id ->
            activation.findViewById<EditText>(id).setText(code[i].toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        return Class.forName(nextStarted(activation).component!!.className)
    }

    @Test
    fun aFirstLaunchLandsOnPhoneEntry() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val opened = nextStarted(splash).component!!.className
        println("SplashActivity opened $opened")
        assertEquals(AccountActivity::class.java.name, opened)
    }

    @Test
    fun aCustomerSignsInToTheCustomersHome() {
        registered("+966501234567", "customer")
        assertEquals(MainActivity::class.java, signIn("501234567"))
    }

    @Test
    fun aSalonSignsInToTheProvidersHome() {
        registered("+966507654321", "beautification_saloon")
        assertEquals(HomeActivity::class.java, signIn("507654321"))
    }
}
