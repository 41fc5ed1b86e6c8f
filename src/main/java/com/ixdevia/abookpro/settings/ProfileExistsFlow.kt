/*
 * Turns a flow of nullable profiles into booleans that are true when a profile is present.
 */
package com.ixdevia.abookpro.settings

import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileExistsFlow(private val upstream: Flow<Profile?>) : Flow<Boolean> {

    /**
     * Each call starts its own collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ProfileExistsCollector(collector)
        )
    }
}
