/*
 * Request body carrying the provider id, which Gson serializes as service_provider_id.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class AddToFavRequest {
    @SerializedName("service_provider_id")
    var serviceProviderId: String? = null
}
