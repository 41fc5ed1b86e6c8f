/*
 * Forwards each OkHttp logging line to Logger, setting the tag before every message.
 */
package com.ixdevia.abookpro.network.interceptors

import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.tag("HTTP:")
        Logger.log(message)
    }
}
