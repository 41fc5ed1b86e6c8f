package com.ixdevia.abookpro.local.datasource.profile

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * Declares the contract for saving, clearing and observing the auth token. The token string is
 * stored under a single shared Preferences DataStore key.
 */
interface ProfileKeys {
    suspend fun saveAuthToken(token: String)

    suspend fun clearAuthToken()

    fun authTokenFlow(): Flow<String?>

    companion object {
        val authTokenKey: Preferences.Key<String> = stringPreferencesKey("AUTH_TOKEN_KEY")
    }
}
