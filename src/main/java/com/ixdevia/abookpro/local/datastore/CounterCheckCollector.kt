package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.datastore.AppPreferencesStore

class CounterCheckCollector(
  private val collector: FlowCollector<Boolean>,
  private val impl: DatastoreImpl
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // Any stored counter, even 0, gives false without reading the agreement flow; first() may read
    // it twice.
    val ls = value[AppPreferencesStore.Keys.openingsAppKey]
    // Without a stored counter the agreement flag decides; a missing flag counts as true
    collector.emit(ls == null && (impl.getUserAgreementFlow().first() == null || impl.getUserAgreementFlow().first() == true))
  }
}
