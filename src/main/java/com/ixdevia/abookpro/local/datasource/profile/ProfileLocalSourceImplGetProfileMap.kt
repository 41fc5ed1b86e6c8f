/*
 * Adapts the DAO's list Flow into a Flow of one optional profile. Each collect starts a new
 * collection of the upstream and hands every list to a mapping collector.
 */
package com.ixdevia.abookpro.local.datasource.profile

import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.local.data.profile.ProfileDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Map List<ProfileDTO> -> Profile?
class ProfileLocalSourceImplGetProfileMap(
    private val upstream: Flow<List<ProfileDTO>>
) : Flow<Profile?> {
    override suspend fun collect(collector: FlowCollector<Profile?>) {
        upstream.collect(ProfileLocalSourceImplGetProfileMapCollector(collector))
    }
}
