package com.ixdevia.abookpro.main

import com.garvedex.abook.transfer.extension.onSuccessAsync

internal suspend fun MainViewModel.rewardAd() {
    // The reward dialog (minutes added) is emitted only from the success branch of the viewed-ad increment.
    incViewedAdCountUseCase.incViewedAdCount().onSuccessAsync {
        emitEvent(MainViewModel.MainViewEvent.ShowRewardDialog)
    }
}
