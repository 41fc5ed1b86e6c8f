/*
 * Emits the second flag from each preferences snapshot, one Boolean per upstream emission.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.preferences.PreferencesSource

class SecondFlagCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // The key becomes the receiver, so value[this] reads it.
    with(PreferencesSource.Keys.secondFlagKey) {
      // A flag that was never stored counts as true
      val isSecondLaunch = value[this] ?: true
      collector.emit(isSecondLaunch)
    }
  }
}
