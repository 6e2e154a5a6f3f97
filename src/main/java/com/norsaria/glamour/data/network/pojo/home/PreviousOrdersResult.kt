/*
 * Holds a Gson-parsed page of previous orders, along with a result string and a more_available
 * flag that is kept as text.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName
import com.norsaria.glamour.data.network.pojo.order.OrderModel

import java.util.ArrayList

class PreviousOrdersResult {

    @SerializedName("result")
    val result: String? = null


    @SerializedName("more_available")
    val more_available: String? = null


    /**
     * Defaults to an empty list, so a response with no orders key leaves an empty list here rather
     * than null.
     */
    @SerializedName("orders")
    val orders: List<OrderModel> = ArrayList()
}
