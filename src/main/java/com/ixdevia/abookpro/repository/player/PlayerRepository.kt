/*
 * Stores playback state: reading progress and player position per book, plus the sleep timer
 * duration. The duration and the remaining time are observable as Long Flows.
 */
package com.ixdevia.abookpro.repository.player

import com.ixdevia.abookpro.entities.BookLocationType
import kotlinx.coroutines.flow.Flow
import result.Result2

interface PlayerRepository {
    fun observeRemainingTime(): Flow<Long>

    fun observeSleepTimerDuration(): Flow<Long>

    suspend fun saveProgress(bookId: Long, chapter: Int, position: Long, page: Int, locationType: BookLocationType): Result2<Unit>

    suspend fun setSleepTimerDuration(duration: Long): Result2<Unit>

    /**
     * bookType is a plain Int here, whereas saveProgress takes a BookLocationType.
     */
    suspend fun savePlayerPosition(bookId: Long, trackUniqueNumber: Int, position: Long, bookType: Int): Result2<Unit>
}
