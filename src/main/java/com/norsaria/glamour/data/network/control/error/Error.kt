package com.norsaria.glamour.data.network.control.error

/** An error code with the text that ErrorMapper gives it. */
class Error(val code: Int, val description: String)
