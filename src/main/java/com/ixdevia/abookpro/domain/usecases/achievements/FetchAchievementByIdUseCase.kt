/*
 * Loads one achievement by id through the repository's getAchievementById inside runOn with the
 * injected dispatcher provider, so a missing id comes back however the repository reports it.
 */
package com.ixdevia.abookpro.domain.usecases.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class FetchAchievementByIdUseCase(
    private val achievementsRepository: AchievementsRepository,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun fetchById(achievementId: Int): Result2<Achievement> {
        return runOn(dispatcher) {
            achievementsRepository.getAchievementById(achievementId)
        }
    }
}
