/*
 * Phone number and the code entered for it, sent for verification.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class VerifyCodeRequest {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("code")
    var code: String? = null
}
