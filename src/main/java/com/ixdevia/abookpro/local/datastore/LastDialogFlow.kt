/*
 * Exposes a preferences flow as a flow of nullable strings by collecting the source through a
 * LastDialogCollector built around each downstream collector.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastDialogFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LastDialogCollector(collector))
    }
}
