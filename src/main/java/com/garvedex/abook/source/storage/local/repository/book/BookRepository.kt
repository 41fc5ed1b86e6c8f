/*
 * Implements IBookRepository on top of a LocalDatabase. Nearly every call is handed straight to
 * the book, reading-now or rating DAO, which return PagingSource, DataSource.Factory, Flow or
 * LiveData objects that decide for themselves when queries run. The repository's own logic covers
 * three things: category links (insert a new link or refresh its timestamp), joining a book with
 * its genre list, and converting a track index and position into a percentage. Favorite and
 * progress writes read the book with getById, copy its entity with the new value and write it
 * back, so the book row must already exist.
 */
package com.garvedex.abook.source.storage.local.repository.book

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre
import com.garvedex.abook.source.storage.local.data.rating.BookRating
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

class BookRepository(private val database: LocalDatabase) : IBookRepository {

    /**
     * The DAO is looked up from the database on every access rather than kept in a field.
     */
    private val bookRatingDao get() = database.bookRatingDao()

    override suspend fun removeBooksFromCategory(booksIds: List<Long>, categoryId: Long) {
        database.bookDao().deleteBooksFromCategory(booksIds, categoryId)
    }

    override suspend fun addToGenre(bookId: Long, genreId: Long) {
        database.bookDao().insertToGenre(BookWithGenre(bookId, genreId))
    }

    override suspend fun addBook(toBookLocal: BookDTO) {
        database.bookDao().insertAll(listOf(toBookLocal))
    }

    /**
     * Runs on the IO dispatcher. A missing book–category link is inserted; an existing one is kept
     * and its timeCreated is reset to the current time in milliseconds.
     */
    override suspend fun addToCategory(bookId: Long, categoryId: Long) {
        withContext(Dispatchers.IO) {
            val exist = database.bookDao().getByCategoryAndBookId(bookId, categoryId)
            if (exist == null) {
                database.bookDao().insertToCategory(BookWithCategory(bookId, categoryId))
            } else {
                // For the DOWNLOADED category an existing link is left untouched, so it keeps its
                // original timeCreated.
                if (categoryId == BookCategory.DOWNLOADED.id)
                    return@withContext
                // Loads every book–category link and filters in memory for this exact pair; if
                // duplicate rows exist, all of them receive the same new timestamp.
                database.bookDao().getAllCategoryBooks().filter { it.bookId == bookId && it.categoryId == categoryId}.forEach  {
                    it.timeCreated = Calendar.getInstance().timeInMillis
                    database.bookDao().updateBookWithCategory(it)
                }
            }
        }
    }

    /**
     * Returns false both when the book is not stored and when its entity is null.
     */
    override suspend fun bookIsFavorite(bookId: Long): Boolean {
        val result = database.bookDao().getBookInfo(bookId)
        return result?.bookEntity?.favorite ?: false
    }

    /**
     * Builds one link per id, all pointing to the same category; what happens with links that
     * already exist is decided by insertListToCategory.
     */
    override suspend fun addListToCategory(bookIds: List<Long>, categoryId: Long) {
        val categories =
            bookIds.map { BookWithCategory(it, categoryId) }
        database.bookDao().insertListToCategory(categories)
    }

    override suspend fun saveBooks(items: List<BookDTO>) {
        database.bookDao().insertAll(items)
    }

    override fun getBookByIdFlow(id: Long): Flow<BookDTO?> {
        return database.bookDao().getBookInfoFlow(id)
    }

    override suspend fun savePopularBooksFull(items: List<FullBookDTO>) {
        database.bookDao().insertAllBookWithGenres(items)
    }

    /**
     * The offset is passed unchanged to the DAO along with the items; the popular, latest and top
     * lists each use their own insert method.
     */
    override suspend fun savePopularBooksByPosition(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllPopularBooksByPosition(offset, items)
    }

    override suspend fun saveLatestBooksFull(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllLatestBooks(offset, items)
    }

    override suspend fun saveTopBooksFull(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllTopBooks(offset, items)
    }

    override fun getBookInfoLive(id: Long): LiveData<BookDTO?> {
        return liveData {
            // Inside the liveData builder, the genres are read once when the LiveData becomes
            // active; later changes to the book row re-emit with that same genre list.
            val trackBookLive = database.bookDao().getBookInfoLive(id)
            val genres = database.bookDao().getBookGenres(id)
            val emptyLive: LiveData<BookDTO?> = trackBookLive.map {
                // A missing book is emitted as a placeholder with id -2
                return@map it?.copy(genres = genres) ?: BookDTO(BookLocal(id = -2))
            }
            // emitSource switches the builder's output to the mapped book LiveData, so the first
            // value waits for that source.
            emitSource(emptyLive)
        }
    }

    override suspend fun getBookInfo(id: Long): BookDTO? {
        val book = database.bookDao().getBookInfo(id)
        val genres = database.bookDao().getBookGenres(id)
        // A missing book yields a default BookDTO() rather than null, unlike the -2 placeholder in
        // getBookInfoLive; genres are queried even when the book is absent.
        return book?.copy(genres = genres) ?: BookDTO()
    }

    override suspend fun deleteBookById(bookId: Long) {
        database.bookDao().deleteBookById(bookId)
    }

    override suspend fun updateRemoteInfo(book: BookDTO) {
        database.bookDao().updateBook(book)
    }

    override fun getPopularsBookLive(): LiveData<List<BookDTO>> {
        return database.bookDao().getAllLive()
    }

    override fun loadReading(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdPaging(BookCategory.READING.id)

    override fun loadShowed(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdPaging(BookCategory.SHOWED.id)

    override suspend fun getViewedList(): List<BookDTO> =
        database.bookDao().getBooksByCategory(BookCategory.SHOWED.id)

    override fun loadDownloaded(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdPaging(BookCategory.DOWNLOADED.id)

    override suspend fun loadDownloadedList(): List<BookDTO> =
        database.bookDao().getLoadedBooksList(BookCategory.DOWNLOADED.id)

    override fun getAllBooksByGenre(id: Long): PagingSource<Int, BookDTO> =
        database.bookDao().getBooksByGenrePaging(id)

    override fun getPopulars(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdPopularBooksPaging(BookCategory.POPULAR.id)

    /**
     * The count comes from loading the whole list and taking its size; a null list counts as 0.
     */
    override suspend fun getAllPopularCount(): Int =
        database.bookDao().getAllPopularBooks()?.size ?: 0

    override suspend fun getAllTopCount(): Int =
        database.bookDao().getAllTopBooks()?.size ?: 0

    /**
     * Also counts by loading all rows of the category instead of running a count query.
     */
    override suspend fun getReadingBookCount(): Int =
        database.bookDao().getBooksByCategory(BookCategory.READING.id).size

    override suspend fun getBookCountByCategory(categoryId: Long): Int =
        database.bookDao().getBooksByCategory(categoryId).size

    override suspend fun getAllLatestCount(): Int =
        database.bookDao().getAllLatestBooks()?.size ?: 0

    override fun getTopBooks(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdTopBooksPaging(BookCategory.TOP.id)

    override fun getLatestBooks(): PagingSource<Int, BookDTO> =
        database.bookDao().getByCategoryIdLatestBooksPaging(BookCategory.LATEST.id)

    /**
     * Each row returned for sync must carry a book entity, because the !! throws on a null; the
     * ids keep query order.
     */
    override suspend fun getFavoriteForSync(): List<Long> =
        database.bookDao().getFavoriteForSync().map {
            it.bookEntity!!.id
        }

    override suspend fun getReadBookProgress(bookId: Long): BookProgressLocal? =
        withContext(Dispatchers.IO) {
            database.bookDao().getBookProgress(bookId)
        }

    /**
     * Wraps the term in % wildcards so the LIKE query matches names containing it anywhere, e.g.
     * "war" becomes "%war%"; getCountLikeName passes its name unchanged.
     */
    override fun searchByName(str: String): DataSource.Factory<Int, BookDTO> =
        database.bookDao().searchByNamePaging("%$str%")

    override fun getFavorites(): PagingSource<Int, BookDTO> = database.bookDao().getFavorites()

    override suspend fun getCountLikeName(name: String): Int =
        database.bookDao().getCountLikeName(name)

    override suspend fun getAllCount(): Int = database.bookDao().getAllCount()

    override suspend fun getCountByGenre(id: Long): Int = database.bookDao().getCountByGenre(id)

    override fun getReadingNowBooks(): DataSource.Factory<Int, ReadingNow> =
        database.readingNowDao().getReadingNow()

    override suspend fun saveReadingNowBooks(readingNow: List<ReadingNow>) {
        database.readingNowDao().insert(readingNow)
    }

    override suspend fun clearAllReadingNowBooks() {
        database.readingNowDao().clearTable()
    }

    override suspend fun getReadingNowBooksCount(): Int {
        return database.readingNowDao().getAllReadingNowBooks()?.size ?: 0
    }

    /**
     * Stamps favoriteChangeTime with the current time in milliseconds. This method has no try
     * block, so a missing book or entity throws to the caller.
     */
    override suspend fun setBookFavoritesState(id: Long, favorite: Boolean) {
        val bookInfo = database.bookDao().getById(id)
        val updateBook = bookInfo.bookEntity!!.copy(favorite = favorite, favoriteChangeTime = Calendar.getInstance().timeInMillis)
        database.bookDao().update(updateBook)
    }

    /**
     * Any failure, such as a missing book, null entity or failed update, is printed and swallowed,
     * which leaves the stored progress unchanged.
     */
    override suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) {
        try {
            val bookInfo = database.bookDao().getById(id)
            val updateBook = bookInfo.bookEntity!!.copy(
                readingProgress = getPercentProgress(
                    bookInfo.tracks,
                    trackIndex,
                    bookInfo.bookEntity!!.totalTime,
                    currentPosition
                )
            )
            database.bookDao().update(updateBook)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the given percentage directly, with the same swallow-on-failure behavior as
     * setBookProgress.
     */
    override suspend fun setBookProgressPercent(id: Long, progress: Float) {
        try {
            val bookInfo = database.bookDao().getById(id)
            val updateBook = bookInfo.bookEntity!!.copy(readingProgress = progress)
            database.bookDao().update(updateBook)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sums the durations of the tracks before trackIndex plus the position in the current track,
    // as a percentage of the total time, capped at 100
    private fun getPercentProgress(
        tracks: List<TrackLocal>,
        trackIndex: Int,
        totalTime: Long,
        currentPosition: Long
    ): Float {
        var passedTime: Float = 0f
        // A negative trackIndex skips the loop, so passedTime stays 0 and the result is 0 whenever
        // totalTime is positive.
        if (trackIndex >= 0) {
            var trackTime = 0L
            var sum = 0f
            // Example: track times 60 and 120, trackIndex 2, currentPosition 30000 and totalTime
            // 300000 give a sum of 60000 + 120000 + 30000 = 210000, which becomes 70 percent.
            for (counter in 0..trackIndex) {
                if (counter != trackIndex) {
                    try {
                        // When counter is past the end of tracks, trackTime keeps the previous
                        // track's value, and that value is added again.
                        if (counter < tracks.size) {
                            trackTime = (tracks[counter].time * 1000).toLong()
                        }
                    } catch (e: Exception) {
                        // At this point passedTime is still 0, so any exception while reading a
                        // track makes the whole result 0.
                        return passedTime
                    }
                    sum += trackTime
                } else {
                    sum += currentPosition
                }
            }
            passedTime = sum
        }

        // The division is done in Float. A totalTime of 0 gives Infinity, which the cap turns into
        // 100, or NaN when passedTime is also 0; NaN is not greater than 100, so it is returned as
        // is. Negative results are not raised to 0.
        var percentPassedTime = passedTime.times(100).div(totalTime)
        if (percentPassedTime > 100)
            percentPassedTime = 100f
        return percentPassedTime
    }

    override suspend fun saveReadBookProgress(
        bookId: Long,
        trackIndex: Int,
        trackPosition: Long,
        percentProgress: Int,
        type: BookLocationType
    ) {
        Log.d(
            "MYMY",
            "saveReadBookProgress: id=$bookId, number=$trackIndex, progress=$trackPosition"
        )
        // percentProgress is stored both as an Int and as a Float, and the location type by its
        // value field.
        database.bookDao().saveBookProgress(
            BookProgressLocal(
                bookId,
                trackIndex,
                trackPosition,
                percentProgress,
                percentProgress.toFloat(),
                type.value
            )
        )
    }

    override fun getAllBooksByAuthor(id: Long): DataSource.Factory<Int, BookDTO> =
        database.bookDao().getBooksByAuthorPaging(id)

    override suspend fun getCountByAuthor(id: Long): Int = database.bookDao().getCountByAuthor(id)

    /**
     * Unlike the author search, which returns a DataSource.Factory, the reader listing returns a
     * PagingSource.
     */
    override fun getAllBooksByReader(id: Long): PagingSource<Int, BookDTO> =
        database.bookDao().getBooksByReaderPaging(id)

    override suspend fun getCountByReader(id: Long): Int = database.bookDao().getCountByReader(id)

    override suspend fun saveBookRating(bookId: Int, rating: Double) {
        // The book id is an Int here, while the other methods in this class take Long ids.
        bookRatingDao.insert(BookRating(bookId, rating))
    }

    /**
     * Emits true as soon as any rating row exists for the book, and updates whenever the DAO's
     * LiveData changes.
     */
    override fun isUserAlreadyRateBookLD(bookId: Int): LiveData<Boolean> =
        bookRatingDao.getRatingByBookIdLD(bookId).map { it != null }
}
