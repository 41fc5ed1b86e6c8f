package com.garvedex.retrofit.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the answers are read as JSON.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        return chain.proceed(request)
    }
}
