/*
 * Rewrites each outgoing request with client headers: device language, premium flag, platform,
 * Android id and a fixed product key, plus a bearer Authorization header when a token exists. All
 * values are read from Environment on every request.
 */
package com.ixdevia.abookpro.network.interceptors

import environment.Environment
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Response

class AuthInterceptor(
    private val environmentProvider: Environment
) : Interceptor {
    override fun intercept(chain: InterceptorChain): Response {
        val token = environmentProvider.getAccessToken()
        val isPremium = if (environmentProvider.isPremium()) 1 else 0
        val deviceId = environmentProvider.getAndroidId()

        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .header("language", Locale.getDefault().language)
        // Without a token the request goes out with no Authorization header; header() replaces any
        // existing value rather than adding a second one.
        if (token != null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        val request = requestBuilder
            .header("product-key-v2", "PRODUCT_KEY_PLACEHOLDER")
            .header("is-premium", isPremium.toString())
            .header("os", "Android")
            .header("device-id", deviceId)
            .build()

        return chain.proceed(request)
    }
}
