package com.ixdevia.abookpro.main

/**
 * Suspends until fetchAchievementsUseCase.fetchAll() returns; nothing is returned to the caller.
 */
internal suspend fun MainViewModel.loadAchievements() {
    fetchAchievementsUseCase.fetchAll()
}
