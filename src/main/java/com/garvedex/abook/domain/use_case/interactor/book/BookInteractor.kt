/*
 * Serves book use cases by passing calls through to the book gateway, adding track naming,
 * download detection and background dispatch on top. Three read paths (getBookById, getPlayerBook,
 * getBookAsync) order a book's tracks by id and rename them with a two-digit, one-based index and
 * the book title. Paged lists from a source strategy pass through checkIsDownload, which marks
 * books whose tracks are all present under rootDirectory. Many writes are launched on GlobalScope
 * and return at once, so callers never see their outcome or errors, while suspend methods return
 * gateway results directly.
 */
package com.garvedex.abook.domain.use_case.interactor.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import androidx.paging.map
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.GatewayProvider
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.MyBookPlayerStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy as PlayerSourceStrategy
import com.garvedex.abook.source.storage.remote.common.getErrorCode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * As a GatewayProvider, this instance is handed to player strategies, which reach bookGateway and
 * bookmarkGateway through it.
 */
internal class BookInteractor(
    override val bookGateway: IBookGateway,
    override val bookmarkGateway: IBookmarkGateway,
    private val rootDirectory: File
) : BookUseCase, GatewayProvider {

    override fun updateBooksFromSource(source: BookSourceStrategy) {
        source.updateData(bookGateway)
    }

    override suspend fun updateAll() {
        bookGateway.run {
            updateReadingBooks()
            updateRatedBooks()
            updateLatestBooks()
            updateViewedBooks()
            updateTopBooks()
        }
    }

    override suspend fun addToShowed(bookId: Long) {
        bookGateway.addToShowed(bookId)
    }

    override fun getTopBooks() = bookGateway.getTopBooks()

    override suspend fun getBookById(bookId: Long): Book? {
        val book = bookGateway.getBookInfoLocale(bookId)
        // Renaming walks tracks in id order and mutates each track in place. Example: ids 7, 3, 12
        // become 3, 7, 12 and are named 01_Title, 02_Title, 03_Title; the tenth track gets
        // 10_Title, since only indices below 9 get a leading zero.
        book?.tracks?.sortedBy { it.id }
            ?.forEachIndexed { index: Int, track: Track ->
                track.name = "${if (index < 9) "0" else ""}${index + 1}_${book.title}"
            }
        return book
    }

    override suspend fun getMyBookById(bookId: Long): Book? {
        return bookGateway.getMyBook(bookId)
    }

    /**
     * The sync runs on the IO dispatcher and its value is returned as the result of this method.
     */
    override suspend fun syncAll() = withContext(Dispatchers.IO) { bookGateway.syncAll() }

    /**
     * The strategy's stream is forwarded through emitSource, with tracks renamed on every
     * emission. Afterwards the book is recorded as showed, which happens for every strategy,
     * unlike getBookAsync.
     */
    override fun getPlayerBook(source: PlayerSourceStrategy) = liveData {
        val result = source.getBook(this@BookInteractor).map {
            val book = it.book
            book?.tracks?.sortedBy { it.id }
                ?.forEachIndexed { index: Int, track: Track ->
                    track.name = "${if (index < 9) "0" else ""}${index + 1}_${book.title}"
                }
            it
        }
        emitSource(result)
        bookGateway.addToShowed(source.bookId)
    }

    override suspend fun getBookAsync(source: PlayerSourceStrategy): PlayerBook {
        // Books opened through MyBookPlayerStrategy are not recorded as showed. All others are
        // recorded before the book is loaded.
        if (source !is MyBookPlayerStrategy) {
            addToShowed(source.bookId)
        }
        val result = source.getBookAsync(this)
        val book = result.book
        book?.tracks?.sortedBy { it.id }
            ?.forEachIndexed { index: Int, track: Track ->
                track.name = "${if (index < 9) "0" else ""}${index + 1}_${book.title}"
            }
        return result
    }

    override suspend fun updateBookInfo(bookId: Long): Int {
        // Returns the error code taken from the gateway result, or 200 when getErrorCode yields
        // null.
        return bookGateway.getBookSafeBookInfo(bookId).getErrorCode() ?: 200
    }

    override fun removeBooksFromCategory(booksIds: List<Long>, category: Category) {
        GlobalScope.launch {
            when (category) {
                // Downloaded books are handled one by one so their files are deleted from disk.
                // Every other category is removed in a single gateway call.
                Category.DOWNLOADED -> booksIds.forEach { removeBookFromDownloads(it) }
                else -> bookGateway.removeBooksFromCategory(booksIds, category)
            }
        }
    }

    override fun getBookFromSource(source: BookSourceStrategy): Flow<PagingData<Book>> {
        return source.getDataSource(bookGateway).checkIsDownload()
    }

    fun updateDataBySource(source: BookSourceStrategy) {
        source.getDataSource(bookGateway).checkIsDownload()
    }

    // Books whose tracks are all on disk get marked as downloaded.
    private fun Flow<PagingData<Book>>.checkIsDownload() =
        map { pagingData ->
            pagingData.map { book ->
                if (book.isAllTracksDownloaded(rootDirectory)) addToDownloading(book.id)
                // The book passes through unchanged. The download check only marks it, and it runs
                // each time an item is mapped.
                book
            }
        }

    override fun setBookFavoritesState(book: Book) {
        GlobalScope.launch {
            // The remote favorite state is added or deleted according to book.favorite first, then
            // the local state is saved in the same coroutine.
            if (book.favorite) bookGateway.setBookFavoritesStateRemote(book)
            else bookGateway.deleteBookFavoriteStateRemote(book)
            bookGateway.setBookFavoritesState(book)
        }
    }

    @Deprecated("todo: delete")
    override fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) {
        GlobalScope.launch {
            bookGateway.setBookProgress(id, trackIndex, currentPosition)
        }
    }

    override fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, duration: Float, type: Int) {
        GlobalScope.launch {
            // Percent read is truncated. Example: position 30000 of duration 120000 gives 25. A
            // zero duration yields Int.MAX_VALUE for a positive position and 0 for zero, following
            // Kotlin's float-to-int rules.
            bookGateway.saveReadBookProgress(bookId, trackIndex, trackPosition, (trackPosition * 100F / duration).toInt(), type)
        }
    }

    override suspend fun getReadBookProgress(bookId: Long): ReadBookProgress? {
        return bookGateway.getReadBookProgress(bookId)
    }

    override fun addToReading(bookId: Long) {
        GlobalScope.launch {
            bookGateway.addToReading(bookId)
        }
    }

    override fun addToDownloading(bookId: Long) {
        GlobalScope.launch {
            bookGateway.addToDownloaded(bookId)
        }
    }

    override fun addToDownloadingRemote(bookId: Long) {
        GlobalScope.launch {
           bookGateway.addToDownloadingRemote(bookId)
        }
    }

    override suspend fun deleteBook(bookId: Long) {
        bookGateway.deleteBookById(bookId)
    }

    override suspend fun rateBook(bookId: Long, rate: Double) = withContext(Dispatchers.IO) {
        bookGateway.rateBook(bookId, rate)
    }

    override suspend fun sendProgress(progress: ReadBookProgress) {
        bookGateway.sendProgress(progress)
    }

    override suspend fun reportBook(bookId: Long, text: String, onSuccess: () -> Unit) {
        // An empty report text is sent as null.
        bookGateway.reportBook(bookId, text.ifEmpty { null }, onSuccess)
    }

    override fun isUserAlreadyRateBook(bookId: Long): LiveData<Boolean> {
        return bookGateway.isUserRateBookLD(bookId)
    }

    override suspend fun getRandomBook(): Long? = bookGateway.getRandomBook()

    /**
     * Does nothing when the book info is null. Otherwise the files are deleted before the category
     * entry is removed. Exceptions are printed and swallowed, so the remaining ids in
     * removeBooksFromCategory are still processed.
     */
    private suspend fun removeBookFromDownloads(bookId: Long) {
        try {
            bookGateway.getBookInfoAsync(bookId)?.apply {
                deleteDownloadedTracks(rootDirectory)
                bookGateway.removeBooksFromCategory(listOf(bookId), Category.DOWNLOADED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
