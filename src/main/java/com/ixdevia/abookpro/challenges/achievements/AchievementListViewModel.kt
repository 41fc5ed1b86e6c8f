/*
 * Exposes the repository's stream of all achievements as a StateFlow. The use case's repository is
 * cast, so it must be an AchievementsRepository or construction throws. Sharing starts eagerly and
 * lasts until the view model is cleared; readers see an empty list before the first emission.
 */
package com.ixdevia.abookpro.challenges.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import usecase.GetAchievementsUseCase

@HiltViewModel
class AchievementListViewModel @Inject internal constructor(
    getAchievementsUseCase: GetAchievementsUseCase
) : ViewModel() {

    val achievements = (getAchievementsUseCase.repository as AchievementsRepository)
        .observeAllAchievements()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
}
