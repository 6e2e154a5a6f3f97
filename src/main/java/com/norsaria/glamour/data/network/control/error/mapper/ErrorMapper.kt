/*
 * Maps error codes to localized messages, resolving each string resource through the application
 * context on every getErrorsMap call; only getValue applies the default, while get returns null
 * for unmapped codes.
 */
package com.norsaria.glamour.data.network.control.error.mapper

import com.norsaria.glamour.App
import com.norsaria.glamour.R
import javax.inject.Inject

class ErrorMapper @Inject constructor() : ErrorMapperInterface {

    override fun getErrorString(errorId: Int): String {
        return App.context.getString(errorId)
    }

    // Unknown error codes fall back to the generic network error message
    override fun getErrorsMap(): Map<Int, String> = mapOf(
        -1 to getErrorString(R.string.no_internet),
        -2 to getErrorString(R.string.network_error)

    ).withDefault { getErrorString(R.string.network_error) }

}
