/*
 * Request body that registers a device's push token, sent under the keys device_id, token and
 * op_type.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class SaveFcmTokenRequest {
    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("token")
    var fcmToken:kotlin.String? = null

    @SerializedName("op_type")
    var operatingSystemType: String? = null
}
