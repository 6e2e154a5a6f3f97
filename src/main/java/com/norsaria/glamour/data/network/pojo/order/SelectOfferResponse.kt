/*
 * Offer-selection reply: a result string and the chosen order, whose id is read from the JSON key
 * order_id.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

data class SelectOfferResponse(val result: String, val order: SelectedOrder) {
    data class SelectedOrder(@SerializedName("order_id")val orderId:String)
}
