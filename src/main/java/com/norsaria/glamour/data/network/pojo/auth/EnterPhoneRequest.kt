/*
 * Phone entry state; only phone has a SerializedName, so Gson writes ext and errPhone under their
 * own field names.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class EnterPhoneRequest {
    var ext: String? = null


    @SerializedName("phone")
    var phone: String? = null

    var errPhone: String? = null
}
