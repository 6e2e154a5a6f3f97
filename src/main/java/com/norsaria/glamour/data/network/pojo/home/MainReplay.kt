/*
 * Pairs a result string with a CanceledOrder read from the order key.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class MainReplay {
    @SerializedName("result")
    val result: String? = null
    @SerializedName("order")
    val order: CanceledOrder? = null
}
