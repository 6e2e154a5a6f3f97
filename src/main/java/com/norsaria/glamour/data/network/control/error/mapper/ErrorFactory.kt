/*
 * Declares the contract for turning an integer error code into an Error.
 */
package com.norsaria.glamour.data.network.control.error.mapper

import com.norsaria.glamour.data.network.control.error.Error

interface ErrorFactory {


    fun getError(errorCode: Int): Error
}
