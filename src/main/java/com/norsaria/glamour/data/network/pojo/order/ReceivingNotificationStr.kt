/*
 * Same fields as ReceivingNotification, except additional_data is held as a plain String rather
 * than an OrderIdObj.
 */
package com.norsaria.glamour.data.network.pojo.order

data class ReceivingNotificationStr (
    val additional_data: String?,
    val android_tokens: List<String>?,
    val image: String?,
    val ios_tokens: List<Any>?,
    val link: String?,
    val message: String?,
    val notification_id: String?,
    val notification_type: String?,
    val title: String?
)
