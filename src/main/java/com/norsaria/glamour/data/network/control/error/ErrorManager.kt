package com.norsaria.glamour.data.network.control.error

import com.norsaria.glamour.data.network.control.error.mapper.ErrorFactory
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import javax.inject.Inject

/**
 * Turns an error code into an Error with the message that ErrorMapper holds for it (unknown codes
 * get the mapper's default message).
 */
class ErrorManager @Inject constructor(val errorMapper: ErrorMapper) : ErrorFactory {

    override fun getError(errorCode: Int): Error =
        Error(errorCode, errorMapper.getErrorsMap().getValue(errorCode))
}
