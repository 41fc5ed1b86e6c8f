/*
 * Exposes a preferences flow as a Boolean flow; each collect wraps the downstream collector in
 * UserAgreementCollector and collects the source anew.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAgreementFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UserAgreementCollector(collector))
    }
}
