package com.ixdevia.abookpro.domain.interactors.player

import com.ixdevia.abookpro.entities.BookLocationType
import result.Result2

/**
 * What SaveProgressWorker asks of the player interactor; MediaService holds it as PlayerComponent.
 */
interface PlayerInteractor : PlayerComponent {
    suspend fun saveProgress(bookId: Long, chapterOrder: Int, timestamp: Long, bookType: BookLocationType): Result2<Unit>
}
