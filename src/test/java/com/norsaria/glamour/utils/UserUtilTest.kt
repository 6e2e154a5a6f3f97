package com.norsaria.glamour.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.norsaria.glamour.data.network.pojo.auth.User
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sockets and screens read Hawk "USER" as a Gson JSON string; saveUser must write that form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserUtilTest {

    @Before
    fun initHawk() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
    }

    @Test
    fun savedUserIsGsonJsonUnderUser() {
        saveUser(User().apply { name = "Mona" })
        assertEquals("Mona", Gson().fromJson(Hawk.get<String>("USER"), User::class.java).name)
        assertEquals("Mona", getUser()?.name)
    }

    @Test
    fun savingNullSignsTheUserOut() {
        User().apply { name = "Mona" }.saveUser()
        saveUser(null)
        assertNull(getUser())
    }
}
