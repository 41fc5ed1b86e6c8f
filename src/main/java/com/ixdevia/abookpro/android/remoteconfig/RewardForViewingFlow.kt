/*
 * Cold flow: each collect subscribes to the config upstream through a new
 * RewardForViewingCollector, which turns every config emission into a reward in milliseconds.
 */
package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RewardForViewingFlow(
    private val upstream: Flow<FirebaseRemoteConfig>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect(RewardForViewingCollector(collector))
}
