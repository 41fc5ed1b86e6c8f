/*
 * Loads bundled default values, fetches and activates remote config, and exposes its values as
 * plain getters or as flows. fetchConfig parses the defaults XML into a map, stores it, then
 * starts fetchAndActivate, and RemoteConfigFetchListener writes the config into fetchState when
 * that completes. The flow getters wrap nonNullFetchState, so their collectors wait for that
 * completion. The Boolean and Long getters read whatever values are active at call time.
 */
package com.ixdevia.abookpro.android.remoteconfig

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixdevia.abookpro.R

import java.io.IOException
import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class RemoteConfigMangerImpl : RemoteConfigManager {

    /**
     * A process-wide singleton instance, and the listener assigns this same object into
     * fetchState.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().apply {
        // Fetches closer than 100 seconds apart reuse cached values instead of contacting the
        // server.
        minimumFetchIntervalInSeconds = 100L
    }.build()

    /**
     * Stays null until the first fetch completes; the same instance is assigned each time and
     * StateFlow skips equal values, so later completions emit nothing new.
     */
    val fetchState = MutableStateFlow<FirebaseRemoteConfig?>(null)
    /**
     * Hides the initial null, so derived flows start only after a fetch completes.
     */
    val nonNullFetchState = fetchState.filterNotNull()

    override fun fetchConfig() {
        val config = remoteConfig
        // Applies the fetch settings on the config executor
        config.setConfigSettingsAsync(settings)

        // Reads <entry><key/><value/></entry> pairs from the bundled defaults XML
        val context: Context = FirebaseApp.getInstance().applicationContext
        // A String-to-String map in which a repeated key keeps the last value parsed.
        val defaults = HashMap<String, String>()
        var parser: XmlResourceParser? = null
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults).also { parser = it }
                var eventType = xml.eventType
                // tagName tracks the element whose text is being read, while key and value collect
                // one entry's pair.
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry commits its pair, so
                        // <entry><key>a</key><value>b</value></entry> stores a=b; an entry lacking
                        // either part is logged and dropped.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset so that a partial pair never leaks into the next entry.
                            key = null
                            value = null
                        }
                        // Clearing this on every end tag makes the parser ignore whitespace text
                        // between elements.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse error stops the loop but keeps the entries read so far, and those are still
            // stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } finally {
            // Closes the resource parser on every path, including errors.
            parser?.close()
        }

        // Stores the parsed defaults
        config.setDefaultsAsync(HashMap<String, Any>(defaults))

        // Fetches with the stored minimum interval, then activates and publishes the config
        config.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener(this))
    }

    /**
     * Each Boolean getter reads the currently active value, falls back to the defaults, and
     * returns false if the key is absent.
     */
    override fun isAdsEnabled(): Boolean = remoteConfig.getBoolean("update_thumbnail")
    override fun getViewedCountFlow(): Flow<Int> = ViewedCountFlow(nonNullFetchState)
    override fun getRewardForViewingFlow(): Flow<Long> = RewardForViewingFlow(nonNullFetchState)
    override fun isPremiumEnabled(): Boolean = remoteConfig.getBoolean("trial_subscription_text")
    override fun isFlexibleUpdate(): Boolean = remoteConfig.getBoolean("is_flexible")
    override fun getFreeLimitFlow(): Flow<Long> = FreeLimitFlow(nonNullFetchState)
    override fun isFreeLimitEnabled(): Boolean = remoteConfig.getBoolean("enable_review")
    override fun forceUpdateApp(): Boolean = remoteConfig.getBoolean("force_update_app")
    /**
     * toInt keeps only the low 32 bits of the Long.
     */
    override fun getViewLimit() = remoteConfig.getLong("trial_period_days_value").toInt()

    /**
     * Example: 10 becomes 600000 milliseconds.
     */
    override fun getCacheExpiry(): Long = remoteConfig.getLong("reward_for_viewing").times(60).times(1000L) // reward_for_viewing = minutes
}
