package com.garvedex.core.remote.result

import com.garvedex.core.remote.error.BaseError

/**
 * Result of a remote call: a [SuccessResult] with its data or an [ErrorResult] with its error.
 */
abstract class BaseResult<out T>

class SuccessResult<out T>(val data: T) : BaseResult<T>()

class ErrorResult<out T>(val error: BaseError) : BaseResult<T>()
