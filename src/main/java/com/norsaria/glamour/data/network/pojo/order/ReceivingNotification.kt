/*
 * Notification record with additional_data typed as OrderIdObj; every field is nullable, so
 * readers must null-check each one.
 */
package com.norsaria.glamour.data.network.pojo.order

data class ReceivingNotification(
    val additional_data: OrderIdObj?,
    val android_tokens: List<String>?,
    val image: String?,
    val ios_tokens: List<Any>?,
    val link: String?,
    val message: String?,
    val notification_id: String?,
    val notification_type: String?,
    val title: String?
)
