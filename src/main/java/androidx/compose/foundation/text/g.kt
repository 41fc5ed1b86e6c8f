package androidx.compose.foundation.text

import com.ixdevia.abookpro.entities.TrialSubscribe
import com.ixdevia.abookpro.remote.entity.response.subscriptions.TrialResponse

/**
 * App logic kept under the name the shrinker gave it: the server's trial answer as the app's
 * [TrialSubscribe].
 */
object g {
    @JvmStatic
    fun C(response: TrialResponse): TrialSubscribe =
        TrialSubscribe(response.isTrial, response.startTrialDate, response.endTrialDate)
}
