/*
 * Turns any Result2 into a Result2 of Unit, dropping the success value.
 */
package com.garvedex.abook.transfer.extension

import result.Result2

inline fun <T> Result2<T>.mapToUnit(): Result2<Unit> {
    return when (this) {
        is Result2.Success -> try {
            Result2.success(value)
            Result2.success(Unit)
        } catch (e: Exception) {
            Result2.failure(e)
        }

        is Result2.Failure -> Result2.Failure(status, event)
    }
}
