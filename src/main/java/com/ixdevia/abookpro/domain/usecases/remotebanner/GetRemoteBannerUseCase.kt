/*
 * Fetches the remote banner from its repository on the injected dispatcher and returns the
 * repository's Result2 as is.
 */
package com.ixdevia.abookpro.domain.usecases.remotebanner

import com.ixdevia.abookpro.entities.RemoteBanner
import dispatchers.DispatcherProvider
import app.banner.RemoteBannerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class GetRemoteBannerUseCase(
    private val remoteBannerRepository: RemoteBannerRepository,
    dispatcher: DispatcherProvider,
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The caller suspends until the repository returns, then resumes in its own context.
     */
    suspend fun getRemoteBanner(): Result2<RemoteBanner> = withContext(dispatcher) {
        remoteBannerRepository.getRemoteBanner()
    }
}
