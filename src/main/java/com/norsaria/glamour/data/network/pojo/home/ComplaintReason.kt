/*
 * Describes one selectable reason from JSON. isChoose starts false and is a var, so it can be
 * toggled after parsing.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class ComplaintReason {
    @SerializedName("cancel_reason_id")
    val cancel_reason_id: String? = null
    @SerializedName("key")
    val key: String? = null
    @SerializedName("reason")
    val reason: String? = null
    @SerializedName("type")
    val type: String? = null

    @SerializedName("isChoose")
    var isChoose:Boolean = false
}
