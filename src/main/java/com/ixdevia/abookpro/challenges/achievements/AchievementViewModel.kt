/*
 * Holds one achievement, chosen by the typeId given at creation through the assisted factory, and
 * updates its viewed status. The stream is shared lazily, so it starts with the first collector
 * and reads null until the repository emits. The status update runs in viewModelScope and is
 * cancelled if the view model is cleared first.
 */
package com.ixdevia.abookpro.challenges.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.ixdevia.abookpro.domain.usecases.achievements.ChangeViewAchievementStatusUseCase
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AchievementViewModel @AssistedInject internal constructor(
    @Assisted val achievementTypeId: Int,
    getAchievementByTypeIdUseCase: ConflatedEventBus,
    val changeViewAchievementStatusUseCase: ChangeViewAchievementStatusUseCase
) : ViewModel() {

    val achievement = (getAchievementByTypeIdUseCase.b as AchievementsRepository)
        .observeAchievementById(
            achievementTypeId
        ).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    fun changeAchievementViewStatus() {
        viewModelScope.launch {
            changeViewAchievementStatusUseCase.updateViewStatus(achievementTypeId)
        }
    }

    /**
     * Dagger supplies the implementation; the caller passes only achievementTypeId, and the other
     * constructor parameters are injected.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(achievementTypeId: Int): AchievementViewModel
    }

}
