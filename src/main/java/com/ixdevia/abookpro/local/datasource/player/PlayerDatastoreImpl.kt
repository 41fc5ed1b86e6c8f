package com.ixdevia.abookpro.local.datasource.player

import android.content.Context
import androidx.compose.ui.graphics.CalendarUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow

class PlayerDatastoreImpl(context: Context, val calendarUtils: CalendarUtils) : PlayerPrefs {

    val datastore = context.datastore

    /** Milliseconds left on the sleep timer, from its start time and duration; 0 when none is set. */
    fun getRemainingTime(): Flow<Long> = RemainingTimeFlow(datastore.data)

    /** The sleep timer's duration in milliseconds, as last set. */
    fun getSleepTimerDuration(): Flow<Long> = SleepTimerDurationFlow(datastore.data)

    companion object {
        /**
         * Kept in the companion so all instances share one DataStore for this file name; DataStore
         * rejects two per file.
         */
        private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
            name = "AbookPlayerSharedPreferences"
        )
    }

}
