/*
 * Exposes the stored profile as a Flow and clears local user state, removing the auth token before
 * both profile tables.
 */
package com.ixdevia.abookpro.local.datasource.profile

import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow

class ProfileLocalSourceImpl(
    val datastore: ProfileKeys,
    val profileDao: ProfileDao,
) : ProfileMarker {

    override fun getProfile(): Flow<Profile?> = ProfileLocalSourceImplGetProfileMap(profileDao.profiles())

    override suspend fun clearProfile() {
        datastore.clearAuthToken()
        profileDao.clearAllUserData()
    }
}
