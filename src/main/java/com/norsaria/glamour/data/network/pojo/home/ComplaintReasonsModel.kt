/*
 * Wraps the reasons list and a result string; the list starts empty when the key is missing.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class ComplaintReasonsModel {
    @SerializedName("cancel_reasons")
    val cancel_reasons: List<ComplaintReason> = ArrayList()
    @SerializedName("result")
    val result: String? = null
}
