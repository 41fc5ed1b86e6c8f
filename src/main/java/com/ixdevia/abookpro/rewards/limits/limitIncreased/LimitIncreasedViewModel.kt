package com.ixdevia.abookpro.rewards.limits.limitIncreased

import androidx.lifecycle.ViewModel
import app.datasource.LimitsDataSource
import com.google.android.gms.internal.ads.el0
import com.google.android.gms.internal.ads.kh1
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.bookinfo.common.BookPlayer
import com.ixdevia.abookpro.player.controller.PlaybackController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Shown after a watched rewarded ad: how many minutes were added, how many free minutes are left,
 * whether any free time is left, and whether another rewarded ad is left today. Going back to the
 * book plays the book the limit stopped, from its saved progress.
 */
class LimitIncreasedViewModel(
    hasFreeTimeUseCase: el0,
    hasRewardsUseCase: kh1,
    remoteConfigManager: RemoteConfigManager,
    limitsDataSource: LimitsDataSource,
    private val controller: PlaybackController,
    private val bookPlayer: BookPlayer
) : ViewModel() {

    /** Minutes, rounded down. */
    data class State(
        val rewardMinutes: Long,
        val freeMinutes: Long,
        val hasFreeTime: Boolean,
        val hasReward: Boolean
    )

    val state: Flow<State> = combine(
        remoteConfigManager.getRewardForViewingFlow().map { it / 1000 / 60 },
        limitsDataSource.observeFreeTime().map { it / 1000 / 60 },
        hasFreeTimeUseCase.b(),
        hasRewardsUseCase.a()
    ) { rewardMinutes, freeMinutes, hasFreeTime, hasReward -> State(rewardMinutes, freeMinutes, hasFreeTime, hasReward) }

    fun play() = controller.stoppedBook?.let { bookPlayer.playBook(it, null) }

    interface AssistedFactory {
        fun create(controller: PlaybackController): LimitIncreasedViewModel
    }
}
