/*
 * Sends the id of the order being declined, under the key order_id.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class DeclineOrderRequest {
    @SerializedName("order_id")
    var orderId: String? = null
}
