/*
 * Loads every achievement through the repository's getAchievements inside runOn with the injected
 * dispatcher provider, and returns that Result2 list without filtering or sorting.
 */
package com.ixdevia.abookpro.domain.usecases.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class FetchAchievementsUseCase(
    private val achievementsRepository: AchievementsRepository,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun fetchAll(): Result2<List<Achievement>> {
        return runOn(dispatcher) {
            achievementsRepository.getAchievements()
        }
    }
}
