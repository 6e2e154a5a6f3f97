/*
 * Contract for resolving message resources and exposing the map from error codes to messages.
 */
package com.norsaria.glamour.data.network.control.error.mapper

interface ErrorMapperInterface {
    fun getErrorString(errorId: Int): String
    fun getErrorsMap(): Map<Int, String>

}
