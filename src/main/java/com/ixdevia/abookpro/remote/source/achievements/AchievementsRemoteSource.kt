/*
 * Fetches and updates achievements remotely; every call suspends and returns its outcome in
 * Result2, and addProgress also takes the device's Android id.
 */
package com.ixdevia.abookpro.remote.source.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import result.Result2

interface AchievementsRemoteSource {
    suspend fun getAllAchievements(): Result2<List<Achievement>>

    suspend fun getAchievementById(typeId: Int): Result2<Achievement>

    suspend fun changeViewStatus(achievementId: Int): Result2<Unit>

    suspend fun addProgress(typeId: Int, androidId: String): Result2<Achievement>
}
