package com.ixdevia.abookpro.rewards.limits.limitincrease

import androidx.lifecycle.ViewModel
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.google.android.gms.internal.ads.kh1
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Exposes state as a flow that emits a fresh State each time any of the four sources emits, but
 * only after every source has produced at least one value, because combine waits for a first value
 * from each flow.
 */
class LimitIncreaseViewModel(
    remoteConfigManager: RemoteConfigManager,
    hasRewardsUseCase: kh1,
    getRemainingTimeUseCase: ConflatedEventBus
) : ViewModel() {

    /**
     * All three Long fields hold whole minutes cut down by integer division, so a source value of
     * 150,000 ms becomes 150000 / 60 / 1000 = 2.
     */
    data class State(
        val hasReward: Boolean,
        val remainingTime: Long,
        val limit: Long,
        val rewardViewing: Long
    )

    // Millisecond values from the sources are converted to whole minutes.
    val state = combine(
        getRemainingTimeUseCase.h<Long>().map { it / 60 / 1000 },
        remoteConfigManager.getFreeLimitFlow().map { it / 60 / 1000 },
        hasRewardsUseCase.a(),
        remoteConfigManager.getRewardForViewingFlow().map { it / 60 / 1000 }
    ) { remainingTime: Long, limit: Long, hasReward: Boolean, rewardViewing: Long ->
        State(
            hasReward = hasReward,
            remainingTime = remainingTime,
            limit = limit,
            rewardViewing = rewardViewing
        )
    }
}
