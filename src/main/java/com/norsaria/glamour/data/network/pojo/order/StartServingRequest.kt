/*
 * Request body holding one mutable order id, serialized under the key order_id; it stays null
 * until set.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class StartServingRequest {
    @SerializedName("order_id")
    var orderId:String? = null
}
