package com.garvedex.retrofit.common

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API credentials ("user:password") as a Basic Authorization header on every request.
 */
class AuthInterceptor(private val auth: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (auth == null) return chain.proceed(chain.request())

        val encoded = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
        val request = chain.request().newBuilder()
                .header("Authorization", "Basic $encoded")
                .build()
        return chain.proceed(request)
    }
}
