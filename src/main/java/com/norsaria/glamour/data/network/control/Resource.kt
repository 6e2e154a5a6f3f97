/*
 * Sealed result states: Success and Loading carry data, while DataError, Exception and
 * ValidationError leave data null and store an Int, String or Errors as error.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.network.control.error.Errors

sealed class Resource<T> private constructor(val data: T?, val error: Any?) {
    class Success<T>(data: T) : Resource<T>(data, null)
    class Loading<T>(data: T? = null) : Resource<T>(data, null)
    class DataError<T>(errorCode: Int) : Resource<T>(null, errorCode)
    class Exception<T>(errorMessage: String) : Resource<T>(null, errorMessage)
    class ValidationError<T>(errorMessage: Errors) : Resource<T>(null, errorMessage)


}
