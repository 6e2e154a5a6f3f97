package com.norsaria.glamour.data.network.control.error

/**
 * An error code with its readable description.
 */
data class Error(val code: Int, val description: String)
