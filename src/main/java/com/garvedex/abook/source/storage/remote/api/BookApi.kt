/*
 * Declares the Retrofit HTTP calls for books: single-book lookups, paged lists (latest, popular,
 * top, by genre, author, reader, serie and search), reports and ratings, and the favorite,
 * reading, viewed, loaded and bookmark collections with their sync endpoints. Every method returns
 * a Deferred wrapping a Retrofit Response, so callers await it and check the status and body
 * themselves; HTTP error statuses come back inside the Response instead of as exceptions. Data
 * travels in three ways: query parameters, form bodies built from @Field values, and request
 * objects serialized by the configured converter through @Body. The companion constants hold the
 * endpoint paths.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.BooksRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarksSyncRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.DeleteBookmarkRequest
import com.garvedex.abook.source.storage.remote.data.request.favorite_books.FavoriteSyncRequest
import com.garvedex.abook.source.storage.remote.data.request.favorite_books.SimpleBookRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.AddLoadedRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.DeleteLoadedRequest
import com.garvedex.abook.source.storage.remote.data.request.loaded_book.LoadedSyncBookRequest
import com.garvedex.abook.source.storage.remote.data.request.reading.DeleteReadingRequest
import com.garvedex.abook.source.storage.remote.data.request.viewed_books.ViewedBooksRequest
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.abook.source.storage.remote.data.response.BooksResponse
import com.garvedex.abook.source.storage.remote.data.response.TopBooksResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarkResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarksResponse
import com.garvedex.abook.source.storage.remote.data.response.favorite_books.FavoriteBookResponse
import com.garvedex.abook.source.storage.remote.data.response.reading_book.ReadingBook
import com.garvedex.abook.source.storage.remote.data.response.viewed_books.ViewedBookResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookApi {

    companion object {
        private const val PATH_INFO = "books/{id}"
        private const val RANDOM_BOOK = "books/random"
        private const val PATH_LATEST = "book/new"
        private const val PATH_LIST_POPULAR = "popular-book"
        private const val PATH_LIST_BY_GENRE = "books/list-by-genre"
        private const val PATH_LIST_BY_AUTHOR = "books/list-by-author"
        private const val PATH_LIST_BY_READER = "books/list-by-reader"
        private const val PATH_LIST_BY_SERIE = "books/list-by-serie"
        private const val PATH_LIST_TOP_100 = "books/top"
        private const val PATH_SEARCH = "books/search"
        private const val PATH_POST_REPORT = "book/broken"
        private const val PATH_SET_RATING = "books/set-rate"
        private const val PATH_FAVORITE_BOOK_DELETE = "favorite-books/delete"
        private const val PATH_FAVORITE_BOOK_SET = "favorite-books/create"
        private const val PATH_FAVORITE_BOOK_GET_ALL = "favorite-books/get-all"
        private const val PATH_GET_READING_BOOK = "reading-books/get-all"
        private const val PATH_DELETE_READING = "reading-books/delete"
        private const val PATH_CREATE_BOOKMARK = "bookmarks/create"
        private const val PATH_GET_ALL_BOOKMARKS = "bookmarks/get-bookmark"
        private const val PATH_DELETE_BOOKMARKS = "bookmarks/delete"
        private const val PATH_GET_VIEWED_BOOKS = "viewed-books/get-all"
        private const val PATH_ADD_TO_VIEWED = "viewed-books/create"
        private const val PATH_POST_BOOK_PROGRESS = "/books/update-progress-reading"
        private const val PATH_DELETE_LOADED_BOOK = "loaded-books/delete"
        private const val PATH_ADD_LOADED_BOOK = "loaded-books/create"
        private const val PATH_SYNC_READING = "sync-data/reading-books"
        private const val PATH_SYNC_BOOKMARKS = "sync-data/bookmarks"
        private const val PATH_SYNC_LOADED_BOOKS = "sync-data/loaded-books"
        private const val PATH_VIEWED_BOOK_DELETE = "viewed-books/delete"
        private const val PATH_VIEWED_BOOK_SYNC = "sync-data/viewed-books"
        private const val PATH_SYNC_FAVORITE_BOOKS = "sync-data/favorite-books"
        private const val PATH_GET_BOOKS_BY_ID = "books/get-books-by-id"
    }

    @GET(PATH_INFO)
    fun getInfoAsync(@Path("id") id: Int): Deferred<Response<BookResponse>>

    /**
     * Query parameters follow the argument order, so getLatestAsync(20, 40) requests
     * book/new?limit=20&offset=40.
     */
    @GET(PATH_LATEST)
    fun getLatestAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_POPULAR)
    fun getPopularAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    /**
     * Paged like the other lists, but the body is parsed as TopBooksResponse rather than
     * BooksResponse.
     */
    @GET(PATH_LIST_TOP_100)
    fun getTopAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<TopBooksResponse>>

    /**
     * The genre, author and reader lists take Long ids, while the serie list below takes an Int.
     */
    @GET(PATH_LIST_BY_GENRE)
    fun getListByGenreAsync(
        @Query("genre_id") genreId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_AUTHOR)
    fun getListByAuthorAsync(
        @Query("author_id") authorId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_READER)
    fun getListByReaderAsync(
        @Query("reader_id") readerId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_SERIE)
    fun getListBySerieAsync(
        @Query("serie_id") readerId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    /**
     * A null q drops the q parameter, leaving only limit and offset in the URL.
     */
    @GET(PATH_SEARCH)
    fun searchAsync(
        @Query("q") q: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(RANDOM_BOOK)
    fun getRandomBookAsync(): Deferred<Response<BookResponse>>

    /**
     * The form body carries id and message, and a null message is left out of the form.
     */
    @FormUrlEncoded
    @POST(PATH_POST_REPORT)
    fun setReportBook(
        @Field("id") bookId: Long,
        @Field("message") message: String?
    ): Deferred<Response<Any>>

    /**
     * Both fields are written as text in the form body, so setBookRating(7, 4.5) posts
     * book_id=7&rate=4.5.
     */
    @FormUrlEncoded
    @POST(PATH_SET_RATING)
    fun setBookRating(
        @Field("book_id") bookId: Int,
        @Field("rate") rate: Double
    ): Deferred<Response<Any>>

    /**
     * Adding and deleting a favorite both send a SimpleBookRequest body; adding returns the
     * created FavoriteBookResponse, while deleting is typed as Unit.
     */
    @POST(PATH_FAVORITE_BOOK_SET)
    fun setToFavoriteAsync(@Body request: SimpleBookRequest): Deferred<Response<FavoriteBookResponse>>

    @POST(PATH_FAVORITE_BOOK_DELETE)
    fun deleteFromFavoriteAsync(@Body request: SimpleBookRequest): Deferred<Response<Unit>>

    /**
     * Unlike the list calls that use wrapper response types, this body is parsed as a bare list of
     * FavoriteBookResponse.
     */
    @GET(PATH_FAVORITE_BOOK_GET_ALL)
    fun getAllFavoriteBooksAsync(
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Deferred<Response<List<FavoriteBookResponse>>>

    /**
     * The defaults only help Kotlin callers; Retrofit still sends both values, so
     * getReadingAsync() requests ?limit=100&offset=0.
     */
    @GET(PATH_GET_READING_BOOK)
    fun getReadingAsync(
        @Query("limit") limit: Int = 100, @Query("offset") offset: Int = 0
    ): Deferred<Response<BooksResponse>>

    /**
     * Deletions here are POST requests that carry a request object, not HTTP DELETE calls.
     */
    @POST(PATH_DELETE_READING)
    fun deleteReadingAsync(
        @Body request: DeleteReadingRequest
    ): Deferred<Response<Unit>>

    /**
     * The text argument is sent as the name field and type defaults to 2, so setBookmarkAsync(5,
     * "Intro", 90, 3) posts book_id=5, name=Intro, time=90, track_id=3, type=2.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST(PATH_CREATE_BOOKMARK)
    fun setBookmarkAsync(
        @Field("book_id") bookId: Long,
        @Field("name") text: String,
        @Field("time") time: Long,
        @Field("track_id") trackId: Long,
        @Field("type") type: Int = 2
    ): Deferred<Response<BookmarkResponse>>

    /**
     * Uses the same create-bookmark path as setBookmarkAsync, but sends a BookmarkRequest body
     * instead of form fields and is typed as Unit.
     */
    @POST(PATH_CREATE_BOOKMARK)
    fun setReadingAsync(
        @Body request: BookmarkRequest
    ): Deferred<Response<Unit>>

    /**
     * With no arguments the defaults give ?limit=100&offset=0.
     */
    @GET(PATH_GET_ALL_BOOKMARKS)
    fun getBookmarksAsync(
        @Query("limit") limit: Int = 100, @Query("offset") offset: Int = 0
    ): Deferred<Response<BookmarksResponse>>

    @POST(PATH_DELETE_BOOKMARKS)
    fun deleteBookmarksAsync(
        @Body request: DeleteBookmarkRequest
    ): Deferred<Response<Unit>>

    /**
     * Like getAllFavoriteBooksAsync, the body is parsed as a bare list.
     */
    @GET(PATH_GET_VIEWED_BOOKS)
    fun getViewedBooksAsync(
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Deferred<Response<List<ViewedBookResponse>>>

    /**
     * Adding and deleting a loaded book each take their own request type, and both responses are
     * typed as Unit.
     */
    @POST(PATH_DELETE_LOADED_BOOK)
    fun deleteLoadedAsync(@Body request: DeleteLoadedRequest): Deferred<Response<Unit>>

    @POST(PATH_ADD_LOADED_BOOK)
    fun addToLoadedAsync(@Body request: AddLoadedRequest): Deferred<Response<Unit>>

    @POST(PATH_ADD_TO_VIEWED)
    fun addViewedBookAsync(@Body request: SimpleBookRequest): Deferred<Response<Unit>>

    /**
     * Form-encoded like setReportBook, so setReportProgressAsync(12, 35) posts id=12&progress=35.
     */
    @FormUrlEncoded
    @POST(PATH_POST_BOOK_PROGRESS)
    fun setReportProgressAsync(
        @Field("id") bookId: Long,
        @Field("progress") progress: Int
    ): Deferred<Response<Any>>

    /**
     * Takes no paging parameters and parses the body as a bare list of ReadingBook.
     */
    @GET(PATH_SYNC_READING)
    fun getAllReadingAsync(): Deferred<Response<List<ReadingBook>>>

    /**
     * Each sync call posts its local state in a request object; favorites and viewed return lists
     * of Long, loaded books a list of String, and bookmarks full BookmarkResponse objects.
     */
    @POST(PATH_SYNC_FAVORITE_BOOKS)
    fun syncFavoriteBooksAsync(@Body request: FavoriteSyncRequest): Deferred<Response<List<Long>>>

    @POST(PATH_SYNC_BOOKMARKS)
    fun syncBookmarksAsync(
        @Body request: BookmarksSyncRequest
    ): Deferred<Response<List<BookmarkResponse>>>

    /**
     * Removes a viewed book using the same SimpleBookRequest shape as the favorite calls.
     */
    @POST(PATH_VIEWED_BOOK_DELETE)
    fun deleteViewedAsync(@Body request: SimpleBookRequest): Deferred<Response<Unit>>

    @POST(PATH_VIEWED_BOOK_SYNC)
    fun syncViewedBooksAsync(@Body request: ViewedBooksRequest): Deferred<Response<List<Long>>>

    @POST(PATH_SYNC_LOADED_BOOKS)
    fun syncLoadedBookAsync(@Body request: LoadedSyncBookRequest): Deferred<Response<List<String>>>

    /**
     * A POST is used so the selection travels in the BooksRequest body instead of query
     * parameters.
     */
    @POST(PATH_GET_BOOKS_BY_ID)
    fun getBooksByIdAsync(@Body request: BooksRequest): Deferred<Response<BooksByIdResponse>>

}
