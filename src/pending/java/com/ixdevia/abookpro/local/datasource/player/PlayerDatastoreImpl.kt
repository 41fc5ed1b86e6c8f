package com.ixdevia.abookpro.local.datasource.player

import android.content.Context
import androidx.compose.ui.graphics.j0_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class PlayerDatastoreImpl(context: Context, val calendarUtils: j0_2) : PlayerPrefs {

    val datastore = context.datastore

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
