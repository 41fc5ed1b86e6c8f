package com.ixdevia.abookpro.player.limits

import appinfo.AppInfoProvider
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
    private val appInfoProvider: AppInfoProvider,
    private val subscriptionManager: SubscriptionManagerImpl,
    private val billingManager: BillingManager,
) {

    private val scope = CoroutineScope(Dispatchers.Default)

    private var job: Job? = null
    private var isSubscribed = false

    /**
     * Until hasSubscriptions first emits, isSubscribed stays false, so early ticks count toward
     * listened time.
     */
    init {
        scope.launch {
            subscriptionManager.hasSubscriptions.collectLatest {
                isSubscribed = it
            }
        }
    }

    fun run() {
        val newJob = scope.launch {
            delay(1000)
            if (!isSubscribed) {
                incListenedTimeUseCase.incListenedTime()
            }
            // Calling run() here schedules the next tick; its cancel then hits this job only after
            // its work is done.
            run()
        }
        // The new job is launched before the old one is cancelled, so calling run() again replaces
        // the pending tick instead of adding a second chain.
        job?.cancel()
        job = newJob
    }
}
