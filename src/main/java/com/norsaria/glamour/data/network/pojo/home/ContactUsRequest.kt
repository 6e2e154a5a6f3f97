/*
 * Subject and message of a contact request, sent under the same JSON keys.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class ContactUsRequest {
    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("message")
    var message: String? = null
}
