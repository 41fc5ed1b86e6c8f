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
     * Logged in means the local user-info flow's first emission is non-null; no network call. The
     * cast always succeeds because the field holds the constructor's instance.
     */
    override suspend fun isLoggedIn(): Boolean =
        (localSource as ProfileLocalSourceImpl).dao.observeUserInfo().first() != null
}
