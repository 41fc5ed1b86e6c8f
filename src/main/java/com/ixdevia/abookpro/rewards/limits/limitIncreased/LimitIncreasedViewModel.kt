package com.ixdevia.abookpro.rewards.limits.limitIncreased

import androidx.lifecycle.ViewModel
import app.datasource.LimitsDataSource
import com.google.android.gms.internal.ads.el0
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.player.controller.PlaybackController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Shown after a watched rewarded ad: how many minutes were added, how many free minutes are left,
 * and whether any free time is left. Going back to the book resumes playback.
 */
class LimitIncreasedViewModel(
    hasFreeTimeUseCase: el0,
    remoteConfigManager: RemoteConfigManager,
    limitsDataSource: LimitsDataSource,
    private val controller: PlaybackController
) : ViewModel() {

    /** Minutes, rounded down. */
    data class State(
        val rewardMinutes: Long,
        val freeMinutes: Long,
        val hasFreeTime: Boolean
    )

    val state: Flow<State> = combine(
        remoteConfigManager.getRewardForViewingFlow().map { it / 1000 / 60 },
        limitsDataSource.observeFreeTime().map { it / 1000 / 60 },
        hasFreeTimeUseCase.b()
    ) { rewardMinutes, freeMinutes, hasFreeTime -> State(rewardMinutes, freeMinutes, hasFreeTime) }

    fun play() = controller.play()

    interface AssistedFactory {
        fun create(controller: PlaybackController): LimitIncreasedViewModel
    }
}
