/*
 * Maps each preferences snapshot to whether the stored opening count is above two, calling
 * impl.dropCounter before emitting true.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.AppPreferencesStore

class CounterThresholdCollector(
  private val collector: FlowCollector<Boolean>,
  val impl: DatastoreImpl
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing count reads as 0, so the result is false; a count of 3 gives true and 2 gives
    // false.
    val ls = value[AppPreferencesStore.Keys.openingsAppKey] ?: 0
    val result = ls > 2
    if (result) {
      // Reset the stored counter once the threshold is passed
      impl.dropCounter()
    }
    collector.emit(result)
  }
}
