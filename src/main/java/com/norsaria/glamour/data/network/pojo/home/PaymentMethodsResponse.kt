/*
 * Holds a Gson-parsed response made of a result string and an optional list of payment methods.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class PaymentMethodsResponse {

    @SerializedName("result")
    val result: String? = null

    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>? = null
}
