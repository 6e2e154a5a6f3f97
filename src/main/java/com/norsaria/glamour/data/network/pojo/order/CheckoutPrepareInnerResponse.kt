/*
 * Outer layer of the checkout response: result holds the CheckoutPrepareResult, whose checkoutData
 * holds postUrl.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class CheckoutPrepareInnerResponse {

    @SerializedName("result")
    var result: CheckoutPrepareResult? = null

}
