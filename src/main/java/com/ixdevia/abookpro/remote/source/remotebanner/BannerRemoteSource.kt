package com.ixdevia.abookpro.remote.source.remotebanner

import com.ixdevia.abookpro.entities.RemoteBanner
import result.Result2

/**
 * Remote source for banner data.
 */
interface BannerRemoteSource {
    suspend fun fetchRemoteBanner(): Result2<RemoteBanner>
}
