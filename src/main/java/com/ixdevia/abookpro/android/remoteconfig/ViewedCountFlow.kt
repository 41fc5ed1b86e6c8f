/*
 * Cold flow: each collect subscribes to the config upstream through a new ViewedCountCollector,
 * which turns every config emission into an Int count.
 */
package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ViewedCountFlow(
    private val upstream: Flow<FirebaseRemoteConfig>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(ViewedCountCollector(collector))
}
