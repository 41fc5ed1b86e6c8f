package com.garvedex.abook.transfer.extension

import logging.Logger
import result.Result2

/**
 * Writes transfer errors to the app's log (and so to the trees planted at start), under the tag of the one who
 * reports them.
 */
object ErrorLogger {

    fun log(tag: String, e: Throwable) {
        Logger.tag(tag)
        Logger.e(e, e.message ?: e.javaClass.name)
    }

    fun log(source: Result2.Companion, e: Throwable) {
        log(Result2.TAG, e)
    }
}
