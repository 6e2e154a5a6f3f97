/*
 * Gson model for one bank entry; every field is nullable and stays null when the JSON omits it.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bank {
    @SerializedName("bank_id")
    @Expose
    val bankId: String? = null
    @SerializedName("name")
    @Expose
    val name: String? = null
    @SerializedName("logo")
    @Expose
    val logo: String? = null
}
