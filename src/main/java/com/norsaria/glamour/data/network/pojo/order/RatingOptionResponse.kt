/*
 * Gson-mapped response pairing a result string with the nullable rating options list.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class RatingOptionResponse {
    @SerializedName("result")
    var result: String? = null
    @SerializedName("rating_options")
    var ratingOptions: List<RatingOption>?= null
}
