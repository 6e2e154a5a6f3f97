package com.norsaria.glamour.data.network.control.error

/**
 * The "errors" object of the response envelope: a global code and the field errors the screens
 * show.
 */
data class Errors(
    val global: String? = null,
    val phone: String? = null,
    val iban: String? = null,
    val email: String? = null,
    val order_id: String? = null,
    val due_date: String? = null,
    val bid: String? = null
)
