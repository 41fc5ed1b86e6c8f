package com.garvedex.abook.transfer.extension

import android.util.Log
import result.Result2

/**
 * Writes transfer errors to the log, under the tag of the one who reports them.
 */
object ErrorLogger {

    fun log(tag: String, e: Throwable) {
        Log.e(tag, e.message ?: e.javaClass.name, e)
    }

    fun log(source: Result2.Companion, e: Throwable) {
        log(Result2.TAG, e)
    }
}
