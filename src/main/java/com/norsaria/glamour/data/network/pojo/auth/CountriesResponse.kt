/*
 * Response wrapper holding the country list, which is null when the payload lacks countries.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class CountriesResponse {
    @SerializedName("countries")
    val countries: List<Country>? = null
}
