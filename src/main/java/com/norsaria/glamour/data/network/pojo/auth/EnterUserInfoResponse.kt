/*
 * Response to submitting user details, carrying a result string and the resulting User.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class EnterUserInfoResponse {
    @SerializedName("result")
    var result: String? = null

    @SerializedName("user")
    var user: User? = null

}
