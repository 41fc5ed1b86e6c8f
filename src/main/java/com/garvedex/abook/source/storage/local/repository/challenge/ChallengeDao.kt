/*
 * Room DAO over the showed_challenge table that reads every row, inserts a batch or empties the
 * table.
 */
package com.garvedex.abook.source.storage.local.repository.challenge

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.challenge.ShowedChallengeLocal

@Dao
interface ChallengeDao {

    @Query("SELECT * FROM showed_challenge")
    suspend fun getAllShowedChallenge(): List<ShowedChallengeLocal>

    /**
     * No conflict strategy is given, so Room's default ABORT applies if a row clashes with an
     * existing key.
     */
    @Insert
    fun insert(challenges: List<ShowedChallengeLocal>)

    @Query("DELETE FROM showed_challenge")
    fun clearLShowedChallenge()
}
