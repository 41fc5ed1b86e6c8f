/*
 * Writes book reading progress and sleep-timer settings, and exposes the sleep-timer values for
 * observation. Progress goes to the local book store first, then, after a half-second pause and
 * only for app books, to a remote bookmark. Sleep-timer values are read from, and written through,
 * the player local source. The interface-typed fields are cast back to the concrete classes passed
 * to the constructor, so those casts hold. The datastore casts depend on the player source's
 * datastore really being a PlayerDatastoreImpl.
 */
package com.ixdevia.abookpro.repository.player

import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerDatastoreImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerMarker
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.mapToUnit
import kotlinx.coroutines.delay
import result.Result2 as Result

internal class PlayerRepositoryImpl(
    local: BookLocalSourceImpl,
    remote: BooksRemoteSourceImpl,
    playerLocalSource: PlayerLocalSourceImpl
) : PlayerRepository {

    private val bookLocalSource: BookDao2 = local
    private val booksRemoteSource: BooksRemoteSource = remote
    private val playerLocalSource: PlayerMarker = playerLocalSource

    /**
     * Both observers reach through the player source into its datastore; the cast throws
     * ClassCastException if that datastore is another type.
     */
    override fun observeRemainingTime() =
        ((playerLocalSource as PlayerLocalSourceImpl).datastore as PlayerDatastoreImpl).getRemainingTime()

    override fun observeSleepTimerDuration() =
        ((playerLocalSource as PlayerLocalSourceImpl).datastore as PlayerDatastoreImpl).getSleepTimerDuration()

    override suspend fun saveProgress(
        bookId: Long,
        chapter: Int,
        position: Long,
        page: Int,
        locationType: BookLocationType
    ): Result<Unit> {
        return Result.fromAsyncAction {
            // The local update finishes before the remote bookmark call starts, so a failed remote
            // call cannot undo the local save.
            bookLocalSource.updateBookState(bookId, chapter, position, page, locationType.value)
            // Suspends for 500 ms without blocking the thread; cancelling the coroutine here stops
            // the bookmark call from running.
            delay(500)
            // Only APP_BOOK locations get a remote bookmark, with the chapter widened to Long for
            // that call.
            if (locationType == BookLocationType.APP_BOOK) {
                (booksRemoteSource as BooksRemoteSourceImpl).createBookMark(bookId, chapter.toLong(), page, position)
            }
        }.mapToUnit()
    }

    override suspend fun setSleepTimerDuration(duration: Long): Result<Unit> =
        (playerLocalSource as PlayerLocalSourceImpl).createSleepTimer(duration)

    override suspend fun savePlayerPosition(
        bookId: Long,
        trackUniqueNumber: Int,
        position: Long,
        bookType: Int
    ): Result<Unit> {
        return Result.fromAsyncAction {
            // The track number fills the chapter slot, page is fixed at 0 and bookType is stored
            // as the location value; no remote call is made.
            bookLocalSource.updateBookState(bookId, trackUniqueNumber, position, 0, bookType)
        }
    }
}
