/*
 * Maps each remote config snapshot to the free limit in milliseconds for the collector of
 * FreeLimitFlow.
 */
package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FreeLimitCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<FirebaseRemoteConfig> {

    override suspend fun emit(value: FirebaseRemoteConfig) {
        // Example: 30 minutes emits 1800000.
        downstream.emit(
            value.getLong("free_limit") // free_limit = minutes
                .times(60).times(1000)
        )
    }
}
