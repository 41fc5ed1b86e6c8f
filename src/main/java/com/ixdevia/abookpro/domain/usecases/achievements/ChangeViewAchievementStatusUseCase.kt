/*
 * Marks an achievement's level update as seen by calling setAchievementLevelUpdated inside runOn
 * with the injected dispatcher provider; the call's return value is discarded, so callers get
 * nothing back.
 */
package com.ixdevia.abookpro.domain.usecases.achievements

import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dispatchers.DispatcherProvider
import platform.runOn

class ChangeViewAchievementStatusUseCase(
    private val achievementsRepository: AchievementsRepository,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun updateViewStatus(achievementId: Int) {
        runOn(dispatcher) {
            achievementsRepository.setAchievementLevelUpdated(achievementId)
        }
    }
}
