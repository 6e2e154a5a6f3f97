/*
 * Order rating payload; Gson reads and writes each nullable string under its annotated snake_case
 * key, not under the property name.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class RatingRequest {
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("rating")
    var rating: String? = null
    @SerializedName("comment")
    var comment: String? = null
    @SerializedName("rating_option_id")
    var ratingOptionId: String? = null
}
