/*
 * Declares the Room reads and writes for the AchievementLocal table. Reads are either one-shot
 * blocking calls or Flows that re-emit when the table changes, while the inserts suspend and
 * replace rows on conflict.
 */
package app.achievements.db

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.Flow

interface AchievementDao {

    @Transaction
    @Query("SELECT * FROM AchievementLocal WHERE typeId =:typeId")
    fun observeByTypeId(typeId: Int): Flow<AchievementLocal?>

    /**
     * Blocking read that returns null when no row matches, so it has to be called off the main
     * thread.
     */
    @Transaction
    @Query("SELECT * FROM AchievementLocal WHERE typeId =:typeId")
    fun findByTypeId(typeId: Int): AchievementLocal?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(achievement: AchievementLocal)

    @Transaction
    @Query("SELECT * FROM AchievementLocal WHERE levelUpdated = 1 and currentLevel > 0")
    fun observeUpdated(): Flow<List<AchievementLocal>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: ArrayList<AchievementLocal>)

    /**
     * Blocking write, unlike the suspending inserts above it.
     */
    @Update
    fun update(achievement: AchievementLocal)

    @Transaction
    @Query("SELECT * FROM AchievementLocal")
    fun observeAll(): Flow<List<AchievementLocal>>
}
