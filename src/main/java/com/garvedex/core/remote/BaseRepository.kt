/*
 * Turns Retrofit calls that return Deferred responses into BaseResult values, and maps the data of
 * successful results. execute awaits the call and returns one of three results: an HTTP success
 * becomes a SuccessResult, a non-success status becomes a NetworkError with its code and message,
 * and a thrown exception becomes a ConnectionError. transformIsSuccess then changes the data type
 * and passes errors through unchanged.
 */
package com.garvedex.core.remote

import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.Deferred
import retrofit2.Response

abstract class BaseRepository {

    open suspend fun <T> execute(call: () -> Deferred<Response<T>>): BaseResult<T> {
        return try {
            val response = call().await()
            if (response.isSuccessful) {
                // A bodiless success (such as 204) carries Unit in place of the missing body.
                SuccessResult(response.body() ?: Unit as T)
            } else {
                ErrorResult(NetworkError(
                    response.code(),
                    response.message()
                ))
            }
        } catch (e: Exception) {
            // Any exception from starting or awaiting the call ends up here, and its details are
            // dropped.
            ErrorResult(ConnectionError())
        }
    }

    fun <T, M> SuccessResult<T>.transform(mapper: (T) -> M): SuccessResult<M> {
        return SuccessResult(mapper(this.data))
    }

    fun <T, M> BaseResult<T>.transformIsSuccess(mapper: (T) -> M): BaseResult<M> {
        return if (this is SuccessResult<T>) {
            this.transform(mapper)
        } else {
            // Wraps the same error again so that only the type parameter changes to M.
            ErrorResult((this as ErrorResult).error)
        }
    }
}
