package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

/** A card brand the checkout accepts; isChosen is the user's pick and stays on the client. */
class PaymentBrand {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("logo")
    var logo: String? = null
    var isChosen: Boolean? = false
}
