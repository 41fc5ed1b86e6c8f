/*
 * Maps each remote config snapshot to the reward for viewing in milliseconds and forwards it to
 * the collector of RewardForViewingFlow.
 */
package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RewardForViewingCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<FirebaseRemoteConfig> {

    override suspend fun emit(value: FirebaseRemoteConfig) {
        // Example: 5 minutes emits 300000.
        downstream.emit(
            value.getLong("reward_for_viewing") // reward_for_viewing = minutes
                .times(60)
                .times(1000)
        )
    }
}
