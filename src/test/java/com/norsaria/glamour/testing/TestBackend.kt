package com.norsaria.glamour.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norsaria.glamour.data.network.pojo.auth.User
import com.orhanobut.hawk.Hawk
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import standin.backend.Backend

/**
 * The backend stand-in for the tests, started once on a free port, with the app pointed at it;
 * and what a test needs to act as the other side of a job.
 */
object TestBackend {
    val base: String by lazy {
        val url = "http://127.0.0.1:" + Backend.start(0)
        System.setProperty("glamour.backend", url)
        url
    }

    private val http = OkHttpClient()

    /** Calls the REST API as a client would; answers the envelope's JSON. */
    fun call(path: String, token: String? = null, vararg fields: Pair<String, String>): JsonObject {
        val builder = Request.Builder().url("$base/api/$path")
        if (fields.isNotEmpty()) {
            builder.post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
        }
        if (token != null) builder.header("Authorization", "Bearer $token")
        http.newCall(builder.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** Signs a new user up through the REST API (phone, logged code, registration); answers its token. */
    fun register(phone: String, type: String, vararg more: Pair<String, String>): String {
        base
        call("auth/enter_phone_number", null, "phone" to phone)
        call("auth/verify_code", null, "phone" to phone, "code" to Backend.api().lastCode(phone))
        val answer = call("auth/enter_user_information", null,
            "phone" to phone, "user_type" to type, "name" to "Test $type", *more)
        return answer.getAsJsonObject("data").getAsJsonObject("user").get("token").asString
    }

    /** Stores a signed-in user on the device as the code check does, so the app starts signed in. */
    fun signedIn(token: String) {
        val user = call("auth/get_user", token).getAsJsonObject("data").get("user").toString()
        val type = Gson().fromJson(user, User::class.java).type
        Hawk.put("Token", "Bearer $token")
        Hawk.put("USER", user)
        Hawk.put("USER_TYPE", when (type) { "beauty_expert" -> 3; "beautification_saloon" -> 2; else -> 1 })
        Hawk.put("IS_LOGGED_IN", true)
    }

    /** Runs the main looper, while the network answers off it, until [done] holds. */
    fun <T : Any> awaitMain(what: String, timeoutMs: Long = 60_000, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next screen this activity starts. */
    fun nextStarted(activity: Activity): Intent =
        awaitMain("${activity.javaClass.simpleName} to start a screen") { shadowOf(activity).nextStartedActivity }
}
