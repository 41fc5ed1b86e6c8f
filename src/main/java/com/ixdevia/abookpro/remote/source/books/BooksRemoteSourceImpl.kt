/*
 * Fetches books from BooksApi and returns them as Book values wrapped in ApiResult. Each read
 * method follows the same path. callAndMap runs the api call. A Success has its payload converted
 * with toBookByAuthor inside a try, so any exception thrown while converting becomes
 * ApiResult.failure. An Error is passed on as a new ApiResult.Error with the same code and error.
 * List methods turn a null books field into an empty list, and only getBookByAuthor gives the
 * converter a non-null bookAuthorId. Bookmark creation runs inside loginProvider.authorized, while
 * the report call does not.
 */
package com.ixdevia.abookpro.remote.source.books

import auth.LoginProvider
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.remote.entity.request.bookmark.BookmarkRequest
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import converters.toBookByAuthor
import result.Result2 as ApiResult

/**
 * booksApi is internal, so code in the same module can reach it directly. loginProvider is used
 * only by createBookMark.
 */
class BooksRemoteSourceImpl(
    internal val booksApi: BooksApi,
    private val loginProvider: LoginProvider,
) : BooksRemoteSource {
    override suspend fun getBookByAuthor(
        authorId: Long,
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        // limit and offset are passed to the api unchanged, with no bounds check in this class.
        val result = callAndMap { booksApi.getBooksByAuthor(authorId, limit = limit, offset = offset) }
        return when (result) {
            is ApiResult.Success -> try {
                // The queried authorId is handed to the converter for every book. For example,
                // authorId 7 tags each mapped book with bookAuthorId 7, whatever author data the
                // response itself carries.
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = authorId,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                // If converting any single element throws, the whole list fails. No partial list
                // is returned.
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getBookByGenre(
        genreId: Long,
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        // The genre id only selects the query. It is not passed to the converter.
        val result = callAndMap { booksApi.getBooksByGenre(genreId, limit = limit, offset = offset) }
        return when (result) {
            is ApiResult.Success -> try {
                // bookAuthorId is null here, so these books get no author tag from the query.
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = null,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getBookByReader(
        readerId: Long,
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        // Same shape as the genre query, with readerId only selecting which books the api returns.
        val result = callAndMap { booksApi.getBooksByReader(readerId, limit = limit, offset = offset) }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = null,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getBookInfo(
        bookId: Long,
    ): ApiResult<Book> {
        // A single book has no null fallback: result.data itself goes to the converter, so a
        // conversion exception ends in ApiResult.failure.
        val result = callAndMap { booksApi.getBook(bookId) }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(
                    result.data.toBookByAuthor(
                        bookAuthorId = null,
                    ),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getListeningBooks(
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        val result = callAndMap {
            // getListeningBooks is served by the api's getReadingDailyBooks endpoint, using the
            // same limit and offset paging as the other list calls.
            booksApi.getReadingDailyBooks(
                limit = limit,
                offset = offset,
            )
        }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = null,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getNewBooks(
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        val result = callAndMap {
            // A null books field in the response yields an empty Success list, not an Error.
            booksApi.getNewBooks(
                limit = limit,
                offset = offset,
            )
        }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = null,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getPopularBooks(
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        val result = callAndMap {
            // Paging is forwarded exactly as given, like getNewBooks.
            booksApi.getPopularBooks(
                limit = limit,
                offset = offset,
            )
        }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(
                    result.data.books?.map { bookResponse ->
                        bookResponse.toBookByAuthor(
                            bookAuthorId = null,
                        )
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getRandomBook(): ApiResult<Book> {
        val result = callAndMap {
            booksApi.getRandomBook()
        }
        return when (result) {
            is ApiResult.Success -> try {
                // Like getBookInfo, the whole response is converted as one book with no author
                // tag.
                ApiResult.success(result.data.toBookByAuthor(bookAuthorId = null))
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getTopBooks(
        limit: Int,
        offset: Int,
    ): ApiResult<List<Book>> {
        // limit and offset are passed positionally here rather than by name, so their order must
        // match the api declaration. For example, three top entries where the second has an empty
        // books list give a two-book result.
        val result = callAndMap { booksApi.getTopBooks(limit, offset) }
        return when (result) {
            is ApiResult.Success -> try {
                // Each top entry contributes only its first book, and entries with a null or empty
                // book list are dropped, so the result can be shorter than limit.
                ApiResult.success(
                    result.data.top?.mapNotNull { response ->
                        response.books?.firstOrNull()?.toBookByAuthor(bookAuthorId = null)
                    }.orEmpty(),
                )
            } catch (e: Exception) {
                // An exception from any entry's conversion fails the whole top list.
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    /**
     * position may be null and is passed through unchanged; name is always "reading_books".
     */
    override suspend fun createBookMark(
        bookId: Long,
        userId: Long,
        position: Int?,
        timestamp: Long,
    ): ApiResult<Unit> =
        loginProvider.authorized {
            // The ApiResult from callAndMap inside the authorized block is returned as is. There
            // is no conversion step, since the result type is Unit.
            callAndMap {
                // position is sent as percent and timestamp as time. bookId maps directly, and
                // userId fills trackId.
                booksApi.createBookmark(
                    BookmarkRequest(
                        bookId = bookId,
                        trackId = userId,
                        1,
                        percent = position,
                        name = "reading_books",
                        time = timestamp,
                    ),
                )
            }
        }

    /**
     * This call skips loginProvider.authorized and any try block. It relies on callAndMap alone
     * for error handling.
     */
    override suspend fun setReportBook(id: Long, text: String, reason: BookReportType): ApiResult<Unit> {
        return callAndMap {
            // The text is suffixed before sending, so "no sound" is sent as "no sound (Android
            // report)". The reason is sent as its value field, not the enum itself.
            booksApi.reportBrokenBook(id, "$text (Android report)", reason.value)
        }
    }
}
