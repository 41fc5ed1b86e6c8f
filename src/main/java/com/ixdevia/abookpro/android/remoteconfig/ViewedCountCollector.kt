/*
 * Forwards each config snapshot's viewed count as an Int, and toInt keeps only the low 32 bits of
 * the Long value.
 */
package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ViewedCountCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<FirebaseRemoteConfig> {

    override suspend fun emit(value: FirebaseRemoteConfig) {
        downstream.emit(value.getLong("viewed_count").toInt())
    }
}
