package com.garvedex.retrofit.common

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

/**
 * Settings read by RetrofitModule when it first builds the client; the application fills them in
 * before that.
 */
object RetrofitConfig {

    var baseUrl: String = "https://service.example/api/v1/"

    var okHttpConfig: OkHttpConfig? = null

    var useCustomAuthInterceptor: Boolean = false

    // Read only when useCustomAuthInterceptor is true.
    lateinit var customAuthInterceptor: Interceptor

    var enableLogging: Boolean = false

    // API credentials as "user:password", sent by AuthInterceptor.
    var auth: String? = null

    class OkHttpConfig(val timeout: Timeout? = null)

    class Timeout(val time: Long, val timeUnit: TimeUnit)
}
