/*
 * Holds just the order id of a canceled order, read from order_id.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class CanceledOrder {
    @SerializedName("order_id")
    val orderId: String? = null
}
