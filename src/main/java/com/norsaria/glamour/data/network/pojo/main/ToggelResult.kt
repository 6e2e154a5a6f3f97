package com.norsaria.glamour.data.network.pojo.main

/** result is user_is_now_offline or user_is_now_online. */
data class ToggelResult(val result: String?)
