package com.garvedex.abook.featurechallenge

/** State of a subscription check: still loading, answered, or failed with the store's error. */
sealed class SubscribeResponse<T> {
    class Loading<T> : SubscribeResponse<T>()
    class Success<T>(val data: T) : SubscribeResponse<T>()
    class Error<T>(val errorId: Int, val message: String?) : SubscribeResponse<T>()
}
