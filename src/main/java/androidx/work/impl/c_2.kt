package androidx.work.impl

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

/**
 * The app's is-trial-was-open use case under the name the shrinker gave it: it holds the
 * subscriptions repository and hands on whether the trial dialog was already opened.
 */
class c_2(@JvmField val b: Any) {

    operator fun invoke(): Flow<Boolean> = (b as SubscriptionsRepository).isTrialWasOpen()
}
