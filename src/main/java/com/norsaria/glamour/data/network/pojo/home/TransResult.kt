/*
 * Holds a Gson-parsed page of transactions together with credit, debit and balance figures, all
 * kept as strings.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class TransResult {
    @SerializedName("result")
    val result: String? = null

    @SerializedName("more_available")
    val more_available: String? = null

    /**
     * The amounts stay strings, so any arithmetic on them needs parsing first and can fail on
     * malformed text.
     */
    @SerializedName("credit")
    val credit: String? = null

    @SerializedName("debit")
    val debit: String? = null

    @SerializedName("balance")
    val balance: String? = null

    @SerializedName("transactions")
    val transactions: List<Transaction>? = null
}
