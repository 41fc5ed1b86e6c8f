/*
 * Starts a sleep timer by storing the current time and its length in the player preferences, which
 * the remaining-time and duration flows read back.
 */
package com.ixdevia.abookpro.local.datasource.player

import androidx.datastore.preferences.core.edit
import com.garvedex.abook.transfer.extension.fromAsyncAction
import result.Result2

class PlayerLocalSourceImpl(datastore: PlayerDatastoreImpl) : PlayerMarker {

    val datastore: PlayerPrefs = datastore

    override suspend fun createSleepTimer(minutes: Long): Result2<Unit> = fromAsyncAction {
        when(datastore) {
            is PlayerDatastoreImpl -> {
                datastore.datastore.edit { prefs ->
                    prefs[PlayerPrefs.PlayerPrefsKeys.sleepTimerInitKey] =
                        System.currentTimeMillis()
                    // Stored in milliseconds, so 15 minutes becomes 900000.
                    prefs[PlayerPrefs.PlayerPrefsKeys.sleepTimerDurationKey] =
                        minutes * 60 * 1000
                }
            }
        }
    }

}
