package com.norsaria.glamour.base

import com.norsaria.glamour.App
import com.norsaria.glamour.utils.Network
import retrofit2.Response

open class BaseRepository {
    // Returns the body on success, the HTTP code on failure, -1 when offline and -2 on an exception
    suspend fun processCall(responseCall: suspend () -> Response<*>): Any? {
        // Checked before invoking the call, so no request is attempted while offline.
        if (!Network.Utils.isConnected(App.context)) return -1
        try {
            val response = responseCall.invoke()
            return if (!response.isSuccessful)
                // A successful response with an empty body yields null.
                response.code()
            else
            response.body()
        } catch (e: java.io.IOException) {
            return -2
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            return -2
        }
    }
}
