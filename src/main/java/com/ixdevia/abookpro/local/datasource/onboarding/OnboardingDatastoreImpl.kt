/*
 * Records which onboarding pages have been shown in a Preferences DataStore and exposes them as a
 * flow of name sets. A missing key reads as an empty set.
 */
package com.ixdevia.abookpro.local.datasource.onboarding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map

class OnboardingDatastoreImpl(context: Context) : OnboardingDatastore {

    private val dataStore = context.dataStore

    /**
     * Emits a new set on every change to this DataStore's preferences.
     */
    val showedPagesFlow = dataStore.data.map {
        it[OnboardingDatastore.showedPagesKey] ?: emptySet()
    }

    suspend fun onOnboardingPageShowed(page: String) {
        dataStore.edit {
            // The stored set is read-only, so it is copied into a mutable set before the new page
            // is added.
            val showedPages = (it[OnboardingDatastore.showedPagesKey] ?: emptySet()).toMutableSet()
            // Returning from the edit block without assigning the key leaves the stored set as it
            // was when the page is already recorded.
            if (showedPages.contains(page)) return@edit
            showedPages.add(page)
            it[OnboardingDatastore.showedPagesKey] = showedPages
        }
    }

    companion object {
        /** One DataStore per file name in a process, so every instance shares this one. */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "AbookOnboardingSharedPreferences"
        )
    }
}
