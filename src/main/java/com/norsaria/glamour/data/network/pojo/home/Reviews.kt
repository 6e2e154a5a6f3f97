package com.norsaria.glamour.data.network.pojo.home

/** A customer's review of a provider; rating arrives as a string. */
data class Reviews(
    val author: String?,
    val image: String?,
    val rating: String?,
    val since: String?,
    val title: String?
)
