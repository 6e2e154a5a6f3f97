/*
 * Gson model for one country, carrying its id, dialing code, names, flag and phone pattern.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {
    @SerializedName("country_id")
    @Expose
    val countryId: Int? = null

    /**
     * Holds pattern text rather than a compiled Regex, and may be null, so callers must check it
     * before compiling it.
     */
    @SerializedName("phone_regex")
    @Expose
    val phoneRegex: String? = null

    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null
 @SerializedName("name_ar")
    @Expose
    val nameAr: String? = null

    @SerializedName("flag")
    @Expose
    val flag: String? = null
}
