/*
 * Response wrapper holding the bank list, which is null when the payload lacks banks.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class BanksResponse {
    @SerializedName("banks")
    val banks: List<Bank>? = null
}
