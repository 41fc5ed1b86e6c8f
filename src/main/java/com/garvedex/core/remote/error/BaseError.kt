package com.garvedex.core.remote.error

/**
 * Why a remote call failed.
 */
abstract class BaseError

/** The server answered with a non-2xx status [code] and its [message]. */
class NetworkError(val code: Int, val message: String) : BaseError()

/** No answer: the call or its wait threw. */
class ConnectionError : BaseError()
