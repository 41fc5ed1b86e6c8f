/*
 * Produces a fresh StatisticAdapter on every invoke.
 */
package com.ixdevia.abookpro.challenges.profile

import com.ixdevia.abookpro.challenges.profile.common.StatisticAdapter

internal class StatisticAdapterFactory : () -> StatisticAdapter {
    override fun invoke() = StatisticAdapter()

    companion object {
        // One shared producer, but each call still returns a new adapter.
        val instance = StatisticAdapterFactory()
    }
}
