/*
 * Reports an operation's untyped result on success or an Error on failure.
 */
package com.norsaria.glamour.base

import com.norsaria.glamour.data.network.control.error.Error

interface BaseCallback {
    fun onSuccess(data: Any?)
    fun onFail(error: Error)
}
