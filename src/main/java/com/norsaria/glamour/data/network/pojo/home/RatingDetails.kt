/*
 * Holds rating data parsed by Gson: the average rating and the review count, both as strings, plus
 * the list of reviews.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class RatingDetails {

    @SerializedName("avg_rating")
    var avg_rating: String? = null


    @SerializedName("total_reviews")
    var total_reviews: String? = null

    @SerializedName("reviews")
    var reviews: List<Reviews>? = null

}
