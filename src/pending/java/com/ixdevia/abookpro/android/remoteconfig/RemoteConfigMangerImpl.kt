package com.ixdevia.abookpro.android.remoteconfig

import android.content.Context
import android.content.res.Resources
import android.util.Log

import androidx.compose.ui.graphics.colorspace.r_2
import androidx.media3.session.u0_2

import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.ixdevia.abookpro.R

import db.e_2

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Executor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import pc.f
import pc.g
import pc.j_2

class RemoteConfigMangerImpl : RemoteConfigManager {

    val remoteConfig: f = e_2.c().b(j_2::class.java).c()
    val settings: g = g(g.a_2().apply {
        b = 100L
    })

    /**
     * Starts as null so the flows below stay silent until a fetch finishes. The same instance is
     * always assigned, and StateFlow skips equal values, so later fetches never re-emit.
     */
    val fetchState = MutableStateFlow<f?>(null)
    val nonNullFetchState = fetchState.filterNotNull()

    /**
     * Order matters: settings are queued first, then the bundled defaults are stored, then the
     * fetch runs.
     */
    override fun fetchConfig() {
        val config = remoteConfig
        val executor: Executor = config.c
        // Applies the fetch settings on the config executor
        s9.j_2.c(pc.e_2(config, settings), executor)

        // Reads <entry><key/><value/></entry> pairs from the bundled defaults XML
        val context: Context = config.a
        // A key repeated in the XML keeps the value from its last entry.
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry missing its key or value is skipped with a warning, not
                            // stored.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Cleared so one entry's key or value cannot leak into the next entry.
                            key = null
                            value = null
                        }
                        // Cleared on every end tag so whitespace after a key or value closes is
                        // not taken as its text.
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
            // Entries parsed before the error stay in the map and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Stores the parsed defaults
        val defaultsContainer: qc.f? = try {
            qc.f(JSONObject(defaults), qc.f.g, JSONArray(), JSONObject(), 0L)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            // A failed conversion stores no defaults, but the fetch below still runs.
            s9.j_2.e(null)
            null
        }
        if (defaultsContainer != null) {
            config.f.d(defaultsContainer).p(FirebaseExecutors.a(), e2.j_2(9))
        }

        // Fetches with the stored minimum interval, then activates and publishes the config
        val fetchHandler: ConfigFetchHandler = config.g
        val metadata = fetchHandler.g
        // Falls back to ConfigFetchHandler.i when no interval has been saved.
        val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i)
        // Copied so the added fetch-type header stays out of the handler's own map.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = ConfigFetchHandler.FetchType.BASE.value + "/1"
        // Steps run in order: fetch, then activate on the config executor, then publish through
        // the listener.
        fetchHandler.e.b()
            .h(fetchHandler.c, u0_2(fetchHandler, minimumFetchInterval, headers))
            .p(FirebaseExecutors.a(), m_2(10))
            .p(executor, r_2(config, 10))
            .c(RemoteConfigFetchListener(this))
    }

    /**
     * Config keys do not match the method names; renaming a method must leave its key unchanged.
     */
    override fun isAdsEnabled(): Boolean = remoteConfig.a("update_thumbnail")
    override fun getViewedCountFlow(): Flow<Int> = ViewedCountFlow(nonNullFetchState)
    override fun getRewardForViewingFlow(): Flow<Long> = RewardForViewingFlow(nonNullFetchState)
    override fun isPremiumEnabled(): Boolean = remoteConfig.a("trial_subscription_text")
    override fun isRewardedEnabled(): Boolean = remoteConfig.a("is_flexible")
    override fun getFreeLimitFlow(): Flow<Long> = FreeLimitFlow(nonNullFetchState)
    override fun isFreeLimitEnabled(): Boolean = remoteConfig.a("enable_review")
    override fun isFetchComplete(): Boolean = remoteConfig.a("force_update_app")
    /**
     * toInt keeps only the low 32 bits of the stored value.
     */
    override fun getViewLimit() = remoteConfig.b("trial_period_days_value").toInt()

    /**
     * Minutes to milliseconds, e.g. 5 becomes 300000.
     */
    override fun getCacheExpiry(): Long = remoteConfig.b("reward_for_viewing").times(60).times(1000L) // reward_for_viewing = minutes
}
