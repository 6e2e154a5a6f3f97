/*
 * Fields sent to start a checkout, each under the JSON key named beside it.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

/** type is card_registration, customer_paid or pay_debt. */
class PrepareCheckoutRequest {
    @SerializedName("payment_brand")
    var paymentBrand: String? = null
    /**
     * amount is a Double, so Gson writes it as a JSON number, for example 50.0.
     */
    @SerializedName("amount")
    var amount: Double? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("system_order_id")
    var systemOrderId: String? = null
}
