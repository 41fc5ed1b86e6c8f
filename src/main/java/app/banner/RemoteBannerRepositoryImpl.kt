package app.banner

import com.ixdevia.abookpro.entities.RemoteBanner
import com.ixdevia.abookpro.remote.source.remotebanner.BannerRemoteSource
import result.Result2

/** The promo banner for the home screen, fetched anew on each call (`GET banner`). */
class RemoteBannerRepositoryImpl(private val remoteSource: BannerRemoteSource) : RemoteBannerRepository {

    override suspend fun getRemoteBanner(): Result2<RemoteBanner> = remoteSource.fetchRemoteBanner()
}
