/*
 * Returns true only when the user is unsubscribed and the unlimited trial is active; for example,
 * isSubscribed=false with the trial active gives true.
 */
package com.ixdevia.abookpro.main

internal fun shouldShowBuyDialog(
    isSubscribed: Boolean,
    isUnlimitedTrialActive: Boolean,
    hasOpenedBookAtLeastOnce: Boolean,
): Boolean {
    return !isSubscribed && isUnlimitedTrialActive
}
