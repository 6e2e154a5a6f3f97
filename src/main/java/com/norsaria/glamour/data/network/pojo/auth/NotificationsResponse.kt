/*
 * One page of notifications; more_available is a string, so callers compare its text instead of
 * reading a boolean.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName

class NotificationsResponse {
    @SerializedName("more_available")
    var moreAvailable: String? = null

    @SerializedName("notifications")
    var notifications: List<Notification>? = null

    @SerializedName("result")
    var result: String? = null
}
