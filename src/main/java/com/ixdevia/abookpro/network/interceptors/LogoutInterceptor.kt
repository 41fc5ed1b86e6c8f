/*
 * Passes each request on unchanged. When the response code is 401 or 403, it blocks the calling
 * thread until userDataCleaner.clear() finishes, and then returns the response in every case.
 */
package com.ixdevia.abookpro.network.interceptors

import environment.UserDataCleaner
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Response
import platform.CoroutineUtils

class LogoutInterceptor(
    private val userDataCleaner: UserDataCleaner,
) : Interceptor {

    override fun intercept(chain: InterceptorChain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        when (response.code) {
            401, 403 -> {
                // Blocking ensures clearing is complete before the caller receives the response.
                CoroutineUtils.runBlocking(EmptyCoroutineContext) {
                    userDataCleaner.clear()
                }
            }
        }

        return response
    }
}
