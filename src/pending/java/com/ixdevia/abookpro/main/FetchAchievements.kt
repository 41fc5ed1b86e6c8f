package com.ixdevia.abookpro.main

/**
 * Suspends until fetchAchievements.fetchAll() returns; nothing is returned to the caller.
 */
internal suspend fun MainViewModel.loadAchievements() {
    fetchAchievements.fetchAll()
}
