package com.ixdevia.abookpro.settings

import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.FlowCollector

// Emits whether a profile is present for each upstream value.
class ProfileExistsCollector(private val upstream: FlowCollector<Boolean>) :
    FlowCollector<Profile?> {
    /**
     * A null profile emits false, any non-null profile true; repeated values are not filtered.
     */
    override suspend fun emit(value: Profile?) {
        upstream.emit(value != null)
    }
}
