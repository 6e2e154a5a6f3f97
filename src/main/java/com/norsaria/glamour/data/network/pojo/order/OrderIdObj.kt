/*
 * Gson-mapped holder for a single order identifier under the "order_id" JSON key.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class OrderIdObj {
    @SerializedName("order_id") var orderId : String? = null
}
