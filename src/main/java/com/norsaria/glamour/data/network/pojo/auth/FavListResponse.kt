/*
 * Favorites response; Gson deserializes each favorite_providers entry as a User, alongside a
 * result string.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class FavListResponse {
    @SerializedName("favorite_providers")
    var favList: List<User>? = null

    @SerializedName("result")
    var result: String? = null

}
