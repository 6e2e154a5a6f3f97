/*
 * Wraps the checkout preparation payload, which Gson reads from the "response" key.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class PrepareCheckoutResponse {
    @SerializedName("response")
    var response : CheckoutPrepareInnerResponse? = null
}
