/*
 * Exposes the book endpoints of BookApi to callers, running every call through the inherited
 * execute helper and then reshaping the payload where callers need less than the response holds.
 * Paged list endpoints pass limit and offset straight through and keep only the books field.
 * getTop keeps the first book of each top entry. syncLoadedBook converts the returned numbers to
 * Long, and the rating, report and progress calls reduce their payload to Unit. Write calls wrap
 * their ids in small request objects and return execute's result unchanged. The only state is the
 * api reference.
 */
package com.garvedex.abook.source.storage.remote.repository.book

import com.garvedex.abook.source.storage.remote.api.BookApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.common.map
import com.garvedex.abook.source.storage.remote.data.request.BooksRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.request.favorite_books.SimpleBookRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.AddLoadedRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.DeleteLoadedRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.LoadedSyncBookRequest
import com.garvedex.abook.source.storage.remote.data.request.reading.DeleteReadingRequest
import com.garvedex.abook.source.storage.remote.data.request.viewed_books.ViewedBooksRequest
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.core.remote.result.BaseResult

class BookRepository(
    private val api: BookApi
) : BaseRepository(),
    IBookRepository {

    override suspend fun getInfo(id: Int): BaseResult<BookResponse> {
        return execute { api.getInfoAsync(id) }
    }

    /**
     * The ids travel in the body of a BooksRequest rather than as query parameters, and the result
     * type allows a null response.
     */
    override suspend fun getBooksInfo(ids: List<Long>): BaseResult<BooksByIdResponse?> {
        return execute { api.getBooksByIdAsync(BooksRequest(ids)) }
    }

    /**
     * The response wrapper is dropped by the transform, so callers receive only its books list;
     * the other paged lookups below follow the same pattern.
     */
    override suspend fun getListByAuthor(authorId: Long, limit: Int, offset: Int) = run {
        execute { api.getListByAuthorAsync(authorId, limit, offset) }
            .transformIsSuccess { it.books }
    }

    override suspend fun getListByGenre(genreId: Long, limit: Int, offset: Int) = run {
        execute { api.getListByGenreAsync(genreId, limit, offset) }
            .transformIsSuccess { it.books }
    }

    override suspend fun getListByReader(readerId: Long, limit: Int, offset: Int) = run {
        execute { api.getListByReaderAsync(readerId, limit, offset) }
            .transformIsSuccess { it.books }
    }

    override suspend fun getListBySerie(serieId: Int, limit: Int, offset: Int) = run {
        execute { api.getListBySerieAsync(serieId, limit, offset) }
            .transformIsSuccess { it.books }
    }

    override suspend fun getPopular(limit: Int, offset: Int) = run {
        execute { api.getPopularAsync(limit, offset) }
            .transformIsSuccess { it.books }
    }

    // Takes the first book of every top entry, skipping entries without books
    override suspend fun getTop(limit: Int, offset: Int): BaseResult<List<BookResponse>?> {
        // A null top list stays null instead of becoming empty; for entries with books [A, B],
        // null and [C], the result is [A, C].
        return execute { api.getTopAsync(limit, offset) }
            .transformIsSuccess { it.top?.mapNotNull { top -> top.books?.firstOrNull() } }
    }

    /**
     * Each returned number is widened with toLong, so [3, 7] becomes [3L, 7L] and matches the Long
     * ids that were sent.
     */
    override suspend fun syncLoadedBook(ids: List<Long>): BaseResult<List<Long>> {
        return execute { api.syncLoadedBookAsync(LoadedSyncBookRequest(ids)) }
            .map { it.map { num -> num.toLong() } }
    }

    override suspend fun addToLoaded(id: Long) = run {
        execute { api.addToLoadedAsync(AddLoadedRequest(id)) }
    }

    /**
     * The whole list goes in one DeleteLoadedRequest, so several books are removed with a single
     * call.
     */
    override suspend fun deleteLoaded(id: List<Long>) = run {
        execute { api.deleteLoadedAsync(DeleteLoadedRequest(id)) }
    }

    override suspend fun getLatestBooks(limit: Int, offset: Int) =
        run { execute { api.getLatestAsync(limit, offset) }.transformIsSuccess { it.books } }

    override suspend fun search(q: String, limit: Int, offset: Int) =
        run { execute { api.searchAsync(q, limit, offset) }.transformIsSuccess { it.books } }

    override suspend fun addToViewed(id: Long) =
        run { execute { api.addViewedBookAsync(SimpleBookRequest(id)) } }

    override suspend fun deleteViewed(id: Long) =
        run { execute { api.deleteViewedAsync(SimpleBookRequest(id)) } }

    override suspend fun syncViewedBooks(ids: List<Long>) =
        run { execute { api.syncViewedBooksAsync(ViewedBooksRequest(ids)) } }

    override suspend fun getRandomBook() =
        run { execute { api.getRandomBookAsync() } }

    /**
     * The empty transform replaces the success payload with Unit, so callers learn only whether
     * the rating call worked.
     */
    override suspend fun rateBook(bookId: Int, rating: Double) =
        run { execute { api.setBookRating(bookId, rating) }.transformIsSuccess { } }

    /**
     * A null text is passed on as a null message, so a report can be sent without any message.
     */
    override suspend fun reportBook(bookId: Long, text: String?) =
        run { execute { api.setReportBook(bookId, message = text) }.transformIsSuccess { } }

    override suspend fun sendBookProgress(request: BookmarkRequest) =
        run { execute { api.setReadingAsync(request) }.transformIsSuccess { } }

    override suspend fun getAllReading() = run {
        execute { api.getAllReadingAsync() }
    }

    override suspend fun getReadingBook(limit: Int, offset: Int) = run {
        execute { api.getReadingAsync(limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun deleteReading(id: Long) = run {
        execute { api.deleteReadingAsync(DeleteReadingRequest(id)) }
    }

    /**
     * Entries whose id is null are dropped, so [5, null, 9] yields [5, 9] and the list can be
     * shorter than limit.
     */
    override suspend fun getViewedBooks(limit: Int, offset: Int) = run {
        execute { api.getViewedBooksAsync(limit, offset) }.transformIsSuccess { list ->
            list.mapNotNull { it.id }
        }
    }
}
