/*
 * Code verification reply carrying the result string and, when the server returns one, the User.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class VerifyCodeResponse {
    @SerializedName("result")
    var result: String? = null

    @SerializedName("user")
    var user: User? = null
}
