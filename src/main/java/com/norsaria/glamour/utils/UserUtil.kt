package com.norsaria.glamour.utils

import com.google.gson.Gson
import com.norsaria.glamour.data.network.pojo.auth.User
import com.orhanobut.hawk.Hawk

/**
 * The signed-in user, kept in Hawk "USER" as Gson JSON; null when nobody is signed in.
 */
fun getUser(): User? =
    Hawk.get<String>("USER")?.let { Gson().fromJson(it, User::class.java) }

fun saveUser(user: User?) {
    if (user == null) Hawk.delete("USER") else Hawk.put("USER", Gson().toJson(user))
}

@JvmName("saveUserOn")
fun User?.saveUser() = saveUser(this)
