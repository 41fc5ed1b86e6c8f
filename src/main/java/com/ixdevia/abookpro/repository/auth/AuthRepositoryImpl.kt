package com.ixdevia.abookpro.repository.auth

import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileMarker
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSource
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSourceImpl
import kotlinx.coroutines.flow.first

class AuthRepositoryImpl(
    remote: AuthRemoteSourceImpl,
    local: ProfileLocalSourceImpl,
) : AuthRepository {
    val remoteSource: AuthRemoteSource = remote
    val localSource: ProfileMarker = local

    /**
     * Logged in means the stored profile flow's first emission is non-null; no network call.
     */
    override suspend fun isLoggedIn(): Boolean =
        localSource.getProfile().first() != null
}
