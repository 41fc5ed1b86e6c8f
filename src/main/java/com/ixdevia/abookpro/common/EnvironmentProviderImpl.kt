/*
 * Answers the Environment interface from Android system settings, the local profile store and the
 * billing manager. getAccessToken bridges suspending storage into a plain call by taking the first
 * value of the stored token flow. Ad-free and premium status are read from billing on every access
 * rather than cached.
 */
package com.ixdevia.abookpro.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileMarker
import environment.Environment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class EnvironmentProviderImpl(
    private val appContext: Context,
    profileLocalSource: ProfileLocalSourceImpl,
    private val billingManager: BillingManager
) : Environment {

    /**
     * Held as ProfileMarker and cast back to ProfileLocalSourceImpl where its datastore is needed;
     * the cast always succeeds because the constructor accepts only the implementation.
     */
    private val profileLocalSource: ProfileMarker = profileLocalSource

    /**
     * The HardwareIds lint warning is suppressed for this read of the ANDROID_ID secure setting.
     */
    @SuppressLint("HardwareIds")
    override fun getAndroidId(): String {
        return Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    // Blocks the caller until the stored access token has been read
    override fun getAccessToken(): String? {
        return runBlocking(EmptyCoroutineContext) {
            (profileLocalSource as ProfileLocalSourceImpl).datastore.authTokenFlow().first()
        }
    }

    override fun onSessionRefreshed() {
    }

    override fun onSessionCleared() {
    }

    /**
     * True with either premium or the ad-removal purchase; isPremium checks only premium, so an
     * ad-free user is not necessarily premium.
     */
    override val isAdFree: Boolean
        get() = billingManager.hasPremium() || billingManager.hasDisableAd()

    override fun isPremium(): Boolean = billingManager.hasPremium()

    /**
     * The REST server; the system property abook.baseUrl points the app at another one (the
     * stand-in server on this machine).
     */
    override fun baseUrl(): String = System.getProperty("abook.baseUrl", "https://service.example/api/v1/")

    override fun connectTimeoutSeconds(): Long = 100L
}
