/*
 * Supplies the promo banner, or a failure, wrapped in Result2.
 */
package app.banner

import com.ixdevia.abookpro.entities.RemoteBanner
import result.Result2

interface RemoteBannerRepository {
    suspend fun getRemoteBanner(): Result2<RemoteBanner>
}
