package com.ixdevia.abookpro.remote.source.remotebanner

import com.ixdevia.abookpro.remote.entity.response.remotebanner.RemoteBannerResponse
import retrofit2.Response
import rg.f

internal interface RemoteBannerApi {

    /**
     * Takes no arguments, so every call goes to the same fixed path.
     */
    @f("banner")
    suspend fun getRemoteBanner(): Response<RemoteBannerResponse>
}
