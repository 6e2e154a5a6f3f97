/*
 * Response envelope; ServiceGenerator parses bodies into it to check errors.global.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.network.control.error.Errors

data class ResponseWrapper<T>(
    val message: String,
    val data: T,
    val errors: Errors
)
