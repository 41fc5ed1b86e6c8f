package com.ixdevia.abookpro.local.datasource.limits

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import platform.CoroutineUtils

/**
 * The free-listening limits: listened time, viewed ads and the end of the current free period
 * (the time the limits reset), kept in their own preferences file.
 */
interface LimitDataStore {

    suspend fun incListenedTime(millis: Long)

    fun observeLimit(): Flow<Long>

    suspend fun clearListenedTime()

    suspend fun clearViewedAdCount()

    suspend fun saveNextFreePeriod(millis: Long)

    fun getViewedCount(): Flow<Int>

    fun getListenedMillis(): Flow<Long>

    suspend fun incViewedAd()

    /** Whether the start onboarding tour is still to be shown: until it was finished once. */
    fun shouldShowOnboarding(): Flow<Boolean>

    suspend fun setOnboardingShown()

    /**
     * The key name strings are the stored identifiers, so renaming one leaves values saved under
     * the old name unread.
     */
    companion object {
        val keyViewedCount: Preferences.Key<Int> = CoroutineUtils.intKey("KEY_VIEWED_COUNT")
        val keyListenedMillis: Preferences.Key<Long> = CoroutineUtils.longKey("KEY_LISTENED_MILIS")
        val keyNextFreePeriodMillis: Preferences.Key<Long> = CoroutineUtils.longKey("KEY_NEXT_FREE_PERIOD_MILLIS")
        val keyShouldShowOnboarding: Preferences.Key<Boolean> = CoroutineUtils.booleanKey("KEY_SHOULD_SHOW_ONBOARDING")
    }
}

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "limits")
