/*
 * Holds the postUrl field of the checkout data object parsed by Gson.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class CheckoutData {

    @SerializedName("postUrl")
    var postUrl: String? = null

}
