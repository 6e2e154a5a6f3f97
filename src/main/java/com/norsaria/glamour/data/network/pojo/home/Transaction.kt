/*
 * Holds one transaction entry as parsed by Gson. Every field is a nullable string, including the
 * amount, the type and the timestamp.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class Transaction {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    /**
     * The amount is text, not a number, so it must be parsed before it can be summed or compared.
     */
    @SerializedName("amount")
    val amount: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("from")
    val from: String? = null

    @SerializedName("to")
    val to: String? = null

    @SerializedName("entity_id")
    val entity_id: String? = null

    @SerializedName("entity_type")
    val entity_type: String? = null

    /**
     * The timestamp is kept as raw text, and no format is enforced here.
     */
    @SerializedName("created_at")
    val created_at: String? = null

}
