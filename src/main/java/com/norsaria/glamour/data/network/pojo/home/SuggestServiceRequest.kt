/*
 * Gson maps these three optional fields to the category_id, service_title and notes keys.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class SuggestServiceRequest {


    @SerializedName("category_id")
    var categoryId: String? = null

    @SerializedName("service_title")
    var serviceTitle: String? = null

    @SerializedName("notes")
    var notes: String? = null

}
