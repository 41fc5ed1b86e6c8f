/*
 * Counts listening time for users without a subscription, once per second while the tick chain
 * runs, skipping the user's own books. The subscription state comes from a flow collected at
 * construction into isSubscribed, and run() keeps the chain going by relaunching itself from
 * inside each tick.
 */
package com.ixdevia.abookpro.player.limits

import environment.Environment
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.limits.IncListenedTimeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LimitsRunnable(
    private val incListenedTimeUseCase: IncListenedTimeUseCase,
    private val appInfoProvider: Environment,
    private val subscriptionManager: SubscriptionManagerImpl,
    val billingManager: BillingManager,
) {

    private val scope = CoroutineScope(Dispatchers.Default)

    var job: Job? = null
    /**
     * Holds the latest hasSubscriptions value, read by every tick; false until the flow first
     * emits.
     */
    private var isSubscribed = false

    /** Set by the service for each loaded book: the user's own books don't use up listening time. */
    var isMyBook = false

    init {
        scope.launch {
            subscriptionManager.hasSubscriptions.collectLatest {
                isSubscribed = it
            }
        }
    }

    /**
     * Each call schedules one tick a second later and replaces job with it; cancelling job stops
     * the chain.
     */
    fun run() {
        val newJob = scope.launch {
            delay(1000)
            if (!isSubscribed && !isMyBook) {
                incListenedTimeUseCase.incListenedTime()
            }
            // Relaunching here cancels the current tick through job after its work is done, so
            // only one pending tick exists at a time.
            run()
        }
        job?.cancel()
        job = newJob
    }
}
