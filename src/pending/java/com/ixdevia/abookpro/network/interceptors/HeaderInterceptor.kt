package com.ixdevia.abookpro.network.interceptors

import core.Environment
import http.InterceptorChain
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val environmentProvider: Environment
) : Interceptor {
    override fun intercept(chain: InterceptorChain): Response {
        val token = environmentProvider.authToken()
        // Premium status is sent as the header value "1" or "0".
        val isPremium = if (environmentProvider.isPremium()) 1 else 0
        val deviceId = environmentProvider.deviceId()

        val original = chain.request
        val requestBuilder = Request.Builder(original)
            .a("language", Locale.getDefault().language)
        // Authorization is added only when a token exists, so calls without a token carry no
        // bearer header.
        if (token != null) {
            requestBuilder.a("Authorization", "Bearer $token")
        }
        val request = requestBuilder
            .a("product-key-v2", "PRODUCT_KEY_PLACEHOLDER")
            .a("is-premium", isPremium.toString())
            .a("os", "Android")
            .a("device-id", deviceId)
            .build()

        return chain.proceed(request)
    }
}
