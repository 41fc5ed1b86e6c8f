/*
 * Passes the achievement id and the unchanged progress value to the repository's fetchAchievement
 * inside runOn with the injected dispatcher provider, and returns the repository's Result2 as it
 * is.
 */
package com.ixdevia.abookpro.domain.usecases.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class AddProgressAchievementUseCase(
    private val achievementsRepository: AchievementsRepository,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun addProgress(achievementId: Int, value: String): Result2<Achievement> {
        return runOn(dispatcher) {
            achievementsRepository.fetchAchievement(achievementId, value)
        }
    }
}
