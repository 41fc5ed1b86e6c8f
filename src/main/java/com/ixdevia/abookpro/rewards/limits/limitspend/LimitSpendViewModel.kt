/*
 * Combines whether the user has rewards with the remote-config reward-for-viewing time into one
 * State flow for the limit-spend screen. The hasRewards flow comes from the injected use case's
 * a() and is exposed as it is, and it also feeds state.
 */
package com.ixdevia.abookpro.rewards.limits.limitspend

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.kh1
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class LimitSpendViewModel(
    remoteConfigManager: RemoteConfigManager,
    hasRewardsUseCase: kh1
) : ViewModel() {

    val hasRewards: Flow<Boolean> = hasRewardsUseCase.a()

    // Reward time arrives in milliseconds and is shown in minutes
    val state: Flow<State> = combine(
        hasRewards,
        remoteConfigManager.rewardForViewingFlow.map { adTime -> adTime / 1000 / 60 }
    ) { hasRewards, rewardMinutes -> State(rewardMinutes, hasRewards) }

    /**
     * Minutes come from integer division, so 300000 ms gives 5 and 90000 ms gives 1.
     */
    data class State(
        val rewardMinutes: Long,
        val hasRewards: Boolean
    )

}
