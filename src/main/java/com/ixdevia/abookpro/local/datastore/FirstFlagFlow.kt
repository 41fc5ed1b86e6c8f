package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect routes source snapshots through a new FirstFlagCollector, giving a Boolean flow of
 * the first flag.
 */
class FirstFlagFlow(val source: Flow<Preferences>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(FirstFlagCollector(collector))
  }
}
