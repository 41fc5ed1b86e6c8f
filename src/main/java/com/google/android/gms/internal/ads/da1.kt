package com.google.android.gms.internal.ads

/**
 * The app's has-trial-premium use case under the name the shrinker gave it: it holds the
 * subscriptions repository, which SubscriptionManagerImpl reads the trial state from.
 */
class da1(@JvmField val b: Any)
