package com.ixdevia.abookpro

import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigMangerImpl
import com.google.firebase.FirebaseOptions
import com.google.firebase.FirebaseApp
import app.converter.JsonConverterFactory
import com.garvedex.abook.transfer.extension.success
import com.ixdevia.abookpro.network.interceptors.AuthInterceptor
import com.ixdevia.abookpro.network.interceptors.HttpLogger
import com.ixdevia.abookpro.network.interceptors.LogoutInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import environment.Environment
import environment.UserDataCleaner
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import result.Result2
import retrofit2.Retrofit
import standin.server.StandInServer

/** The device side of the environment: a token store, no purchase, the stand-in server's URL. */
internal class TestEnvironment(private val server: StandInServer) : Environment {
    var token: String? = null
    override fun getAndroidId() = "test-device"
    override fun getAccessToken() = token
    override fun onSessionRefreshed() {}
    override fun onSessionCleared() {}
    override val isAdFree = false
    override fun isPremium() = false
    override fun baseUrl() = server.baseUrl()
    override fun connectTimeoutSeconds() = 100L
}

/** Signing out drops the stored token, as the app's cleaner does. */
private class TokenCleaner(private val environment: Environment) : UserDataCleaner {
    override suspend fun clear(): Result2<Unit> {
        (environment as? TestEnvironment)?.token = null
        return Result2.success(Unit)
    }
}

/**
 * The network as AppComponent joins it (its OkHttpClient and Retrofit providers): AuthInterceptor,
 * LogoutInterceptor over [cleaner] and the BASIC logging interceptor, in that order, a 100 s connect
 * timeout with retry on connection failure; Retrofit with the coroutines call adapter and the app's
 * JSON converter on Moshi, at [baseUrl].
 */
internal fun appRetrofit(
    environment: Environment,
    cleaner: UserDataCleaner = TokenCleaner(environment),
    baseUrl: String = environment.baseUrl(),
): Retrofit {
    val client = OkHttpClient.Builder()
        .connectTimeout(100L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(AuthInterceptor(environment))
        .addInterceptor(LogoutInterceptor(cleaner))
        .addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BASIC })
        .build()
    return Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(JsonConverterFactory(Moshi.Builder().build()))
        .build()
}

/** The app's remote config, Firebase set up for the test application, once its fetch has ended (defaults apply). */
internal fun fetchedRemoteConfig(context: android.content.Context): RemoteConfigMangerImpl {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
            )
        }
        val remoteConfig = RemoteConfigMangerImpl()
        remoteConfig.fetchConfig()
        var waited = 0
        while (remoteConfig.fetchState.value == null && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return remoteConfig
}
