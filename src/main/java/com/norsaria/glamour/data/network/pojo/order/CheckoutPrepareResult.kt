/*
 * Middle layer of the checkout response, holding the checkoutData object parsed by Gson.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class CheckoutPrepareResult {

    @SerializedName("checkoutData")
    var checkoutData: CheckoutData? = null

}
