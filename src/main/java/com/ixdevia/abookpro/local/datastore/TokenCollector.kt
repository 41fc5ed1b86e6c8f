/*
 * Forwards the auth token from each preferences snapshot, one emission per upstream value.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.ixdevia.abookpro.local.datasource.profile.ProfileKeys
import kotlinx.coroutines.flow.FlowCollector

class TokenCollector(val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // This is null when no token is stored, and no default replaces it.
        val token = value[ProfileKeys.authTokenKey]
        collector.emit(token)
    }
}
