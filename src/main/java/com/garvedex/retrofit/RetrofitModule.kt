/*
 * Builds a Kodein module in which the Retrofit singleton depends on an OkHttpClient singleton,
 * which in turn pulls an HTTP cache and an auth interceptor from the same container. Every setting
 * is read from RetrofitConfig when a binding is first resolved, so that config must be filled in
 * beforehand.
 */
package com.garvedex.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.garvedex.retrofit.common.AuthInterceptor
import com.garvedex.retrofit.common.HeaderInterceptor
import com.garvedex.retrofit.common.RetrofitConfig
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import android.content.Context

/**
 * Module added retrofit to Kodein container
 */
object RetrofitModule {

    fun get(): Kodein.Module {

        return Kodein.Module("RetrofitModule") {

            // Retrofit tries converters in the order they are added, so String and primitive
            // bodies go to the scalars converter before Gson sees them.
            bind<Retrofit>() with singleton {
                Retrofit.Builder()
                        .baseUrl(RetrofitConfig.baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .client(instance<OkHttpClient>())
                        .build()
            }

            bind<OkHttpClient>() with singleton {
                val httpBuilder = OkHttpClient.Builder()
                        .cache(instance<Cache>())

                val okHttpConfig = RetrofitConfig.okHttpConfig
                val timeout = okHttpConfig?.timeout
                // When no timeout is configured, the connect timeout falls back to 100 seconds;
                // otherwise the configured time and unit are applied inside the condition.
                if (timeout == null
                        || httpBuilder.connectTimeout(timeout.time, timeout.timeUnit) == null) {
                    httpBuilder.connectTimeout(100, TimeUnit.SECONDS)
                }

                httpBuilder.retryOnConnectionFailure(true)   // Switching on/off re-sending

                // Interceptors run in the order they are added: auth first, then headers, then
                // logging, so the log shows headers added by the earlier two.
                if (RetrofitConfig.useCustomAuthInterceptor)
                    httpBuilder.addInterceptor(RetrofitConfig.customAuthInterceptor)
                else
                    httpBuilder.addInterceptor(instance<AuthInterceptor>())

                httpBuilder.addInterceptor(HeaderInterceptor())

                if (RetrofitConfig.enableLogging) {
                    // Network logging
                    val logging = HttpLoggingInterceptor()
                    // BODY logs full request and response bodies.
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    httpBuilder.addInterceptor(logging)
                }

                httpBuilder.build()
            }

            // A provider builds a new Cache on each lookup, but the singleton client looks it up
            // only once; a Context must be bound in the container.
            bind<Cache>() with provider {
                val dir = instance<Context>().cacheDir
                // 10 MiB HTTP cache
                Cache(
                        dir,
                        10485760L
                )
            }

            // RetrofitConfig.auth is captured once, on first resolution.
            bind<AuthInterceptor>() with singleton { AuthInterceptor(RetrofitConfig.auth) }
        }
    }

}
