/*
 * Request body holding one mutable offer id, serialized under the key offer_id; it stays null
 * until set.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class SelectOfferRequest {
    @SerializedName("offer_id")
    var offerId:String? = null
}
