/*
 * Gson-mapped response with a result string and a nullable list of payment brands.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class PaymentBrandsResponse {
    @SerializedName("result")
    var result : String? = null
    @SerializedName("payment_brands")
    var paymentBrands : List<PaymentBrand>? = null
}
