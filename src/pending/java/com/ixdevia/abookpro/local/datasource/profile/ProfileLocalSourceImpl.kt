package com.ixdevia.abookpro.local.datasource.profile

class ProfileLocalSourceImpl(
    private val datastore: ProfileKeys,
    private val profileDao: ProfileDao,
) : ProfileMarker {

    /**
     * The token is cleared before the profile tables. If the second step throws, the token is
     * already gone.
     */
    override suspend fun clearUserData() {
        datastore.clearAuthToken()
        profileDao.clearAllUserData()
    }
}
