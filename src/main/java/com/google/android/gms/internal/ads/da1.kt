package com.google.android.gms.internal.ads

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's has-trial-premium use case under the name the shrinker gave it: it holds the
 * subscriptions repository, which SubscriptionManagerImpl reads the trial state from.
 */
class da1(@JvmField val b: Any) {
    /** Runs the use case: the trial premium state the subscriptions repository reports (null: no trial). */
    fun o(): StateFlow<Boolean?> = (b as SubscriptionsRepository).observeSubscriptionEvents()
}
