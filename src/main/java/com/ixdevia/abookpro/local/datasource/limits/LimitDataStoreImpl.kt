/*
 * Keeps listening-limit state in a Preferences DataStore taken from the context: listened
 * milliseconds, a viewed-ad count, the next free-period time and an onboarding flag. Reads are
 * Flows mapped from dataStore.data, defaulting to zero, zero and true when a key is absent. Each
 * write runs in its own edit transaction. Collecting the limit flow stores a first period if none
 * exists. Viewing an ad raises the count and then changes the listened time through
 * incListenedTime.
 */
package com.ixdevia.abookpro.local.datasource.limits

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.util.AppUtils
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger
import java.util.Calendar

class LimitDataStoreImpl(
    context: Context,
    private val remoteConfigManager: RemoteConfigManager
) : LimitDataStore {

    private val dataStore: DataStore<Preferences> = context.dataStore

    private val listenedMillisFlow: Flow<Long> = dataStore.data.map { prefs ->
        prefs[LimitDataStore.keyListenedMillis] ?: 0L
    }

    private val viewedCountFlow: Flow<Int> = dataStore.data.map { prefs ->
        prefs[LimitDataStore.keyViewedCount] ?: 0
    }

    // With no stored period yet, compute one from the current time and store it.
    private val nextFreePeriodFlow: Flow<Long> = dataStore.data.map { prefs ->
        prefs[LimitDataStore.keyNextFreePeriodMillis] ?: run {
            val now = Calendar.getInstance()
            val tomorrow = AppUtils.getStartOfTomorrowMillis(now)
            // The write makes dataStore.data emit again, so later emissions carry the stored
            // value; this emission returns the same number once the save has finished.
            saveNextFreePeriod(tomorrow)
            tomorrow
        }
    }

    override suspend fun incListenedTime(millis: Long) {
        // The read and the write share one edit, so increments made at the same time build on each
        // other's results.
        dataStore.edit { prefs ->
            val currentTime = prefs[LimitDataStore.keyListenedMillis] ?: 0L
            // Example: a stored 1000 plus 500 gives 1500; a negative millis lowers it, and no
            // lower bound is applied.
            val newTime = currentTime + millis
            prefs[LimitDataStore.keyListenedMillis] = newTime
            Logger.setTag("LimitsTest")
            Logger.log(newTime.toString())
        }
    }

    override fun observeLimit(): Flow<Long> = nextFreePeriodFlow

    override suspend fun clearListenedTime() {
        dataStore.edit { prefs ->
            prefs[LimitDataStore.keyListenedMillis] = 0L
        }
    }

    override suspend fun clearViewedAdCount() {
        dataStore.edit { prefs ->
            prefs[LimitDataStore.keyViewedCount] = 0
        }
    }

    override suspend fun saveNextFreePeriod(millis: Long) {
        dataStore.edit { prefs ->
            prefs[LimitDataStore.keyNextFreePeriodMillis] = millis
        }
    }

    override fun getViewedCount(): Flow<Int> = viewedCountFlow

    override fun getListenedMillis(): Flow<Long> = listenedMillisFlow

    override suspend fun incViewedAd() {
        // The count and the listened time change in two separate edits, not as one transaction.
        dataStore.edit { prefs ->
            val currentCount = prefs[LimitDataStore.keyViewedCount] ?: 0
            prefs[LimitDataStore.keyViewedCount] = currentCount + 1
        }

        // A viewed ad takes the remote-config amount off the listened time.
        incListenedTime(-remoteConfigManager.getCacheExpiry())
    }

    /**
     * Each call builds a new mapped flow, unlike the getters that return the cached fields.
     */
    override fun shouldShowOnboarding(): Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[LimitDataStore.keyShouldShowOnboarding] ?: true
    }

    override suspend fun setOnboardingShown() {
        dataStore.edit { prefs ->
            prefs[LimitDataStore.keyShouldShowOnboarding] = false
        }
    }
}
