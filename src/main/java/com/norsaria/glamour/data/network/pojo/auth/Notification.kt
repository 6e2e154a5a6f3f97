/*
 * One notification item; property names double as JSON keys, and seen arrives as a string rather
 * than a boolean.
 */
package com.norsaria.glamour.data.network.pojo.auth

data class Notification(
    val description: String?,
    val image: String?,
    val link: String?,
    val notification_id: String?,
    val time_ago: String?,
    val title: String?,
    val from_admins: String?,
    val seen: String?
)
