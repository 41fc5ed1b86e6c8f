/*
 * Declares a suspending Retrofit GET call that returns the remote banner as a raw HTTP response.
 */
package com.ixdevia.abookpro.remote.source.remotebanner

import com.ixdevia.abookpro.remote.entity.response.remotebanner.RemoteBannerResponse
import retrofit2.Response
import retrofit2.http.GET

internal interface RemoteBannerApi {

    @GET("banner")
    suspend fun getRemoteBanner(): Response<RemoteBannerResponse>
}
