/*
 * Fetches the remote banner through RemoteBannerApi and converts a successful payload into a
 * RemoteBanner wrapped in Result2, taking the same success, conversion and failure path as the
 * readers source.
 */
package com.ixdevia.abookpro.remote.source.remotebanner

import androidx.compose.material.x1_2
import com.ixdevia.abookpro.entities.RemoteBanner
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import result.Result2

internal class RemoteBannerRemoteSourceImpl(
    private val remoteBannerApi: RemoteBannerApi
) : BannerRemoteSource {
    override suspend fun fetchRemoteBanner(): Result2<RemoteBanner> {
        return when (val result = callAndMap { remoteBannerApi.getRemoteBanner() }) {
            is Result2.Success -> try {
                // An exception thrown while converting the payload is caught below and returned as
                // a failure instead of propagating.
                Result2.success(x1_2.L(result.data))
            } catch (e: Exception) {
                Result2.failure(e)
            }
            // Re-wrap the failure under the mapped result type
            is Result2.Failure -> Result2.Failure(result.code, result.error)
        }
    }
}
