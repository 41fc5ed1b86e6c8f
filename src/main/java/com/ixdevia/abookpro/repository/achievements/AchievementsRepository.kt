/*
 * Declares access to achievements. The suspend calls return one achievement, by id or by id plus a
 * post id, or all achievements, each wrapped in Result2. Flows observe a single achievement, all
 * achievements and a level-updated flag.
 */
package com.ixdevia.abookpro.repository.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import kotlinx.coroutines.flow.Flow
import result.Result2

interface AchievementsRepository {
    suspend fun fetchAchievement(id: Int, postId: String): Result2<Achievement>

    suspend fun getAchievementById(id: Int): Result2<Achievement>

    /**
     * The Flow may emit null.
     */
    fun observeAchievementById(id: Int): Flow<Achievement?>

    fun observeAchievementLevelUpdated(): Flow<Boolean>

    /**
     * Takes the achievement id, while observeAchievementLevelUpdated emits only a Boolean with no
     * id.
     */
    suspend fun setAchievementLevelUpdated(id: Int)

    suspend fun getAchievements(): Result2<List<Achievement>>

    fun observeAllAchievements(): Flow<List<Achievement>>
}
