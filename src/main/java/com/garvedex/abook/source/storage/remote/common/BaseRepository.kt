/*
 * Turns a deferred Retrofit call into a BaseResult, so callers handle neither exceptions nor raw
 * responses. A 2xx reply becomes SuccessResult, a non-2xx reply becomes NetworkError, and any
 * thrown exception becomes ConnectionError.
 */
package com.garvedex.abook.source.storage.remote.common

import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import java.net.SocketTimeoutException
import kotlinx.coroutines.Deferred
import retrofit2.Response

abstract class BaseRepository : com.garvedex.core.remote.BaseRepository() {

    /**
     * The call is a lambda, so it starts inside the try, and a request that throws while it is
     * being built is caught too.
     */
    override suspend fun <T> execute(call: () -> Deferred<Response<T>>): BaseResult<T> {
        return try {
            val response = call().await()
            if (response.isSuccessful) {
                // A bodiless success (such as 204) carries Unit in place of the missing body.
                SuccessResult<T>(response.body() ?: Unit as T)
            } else {
                // For example, a 404 reply yields NetworkError(404, message), where message is the
                // HTTP status text, not the body.
                val message = response.message()
                ErrorResult(NetworkError(response.code(), message))
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            val error: BaseError = ConnectionError()
            ErrorResult<T>(error)
        } catch (e: Exception) {
            e.printStackTrace()
            val error: BaseError = ConnectionError()
            ErrorResult<T>(error)
        }
    }
}
