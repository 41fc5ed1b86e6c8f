/*
 * Declares the Retrofit endpoints for reading book data, creating bookmarks and reporting broken
 * books. Every call is a suspend function that returns the raw Response, so callers check the
 * status and body themselves. Most list endpoints take limit and offset query parameters. The
 * paging sources treat offset as an item offset and advance it in steps of 30. Some paths begin
 * with "book/" and others with "books/", so each one must be kept exactly as written.
 */
package com.ixdevia.abookpro.remote.source.books

import com.ixdevia.abookpro.remote.entity.request.BooksRequest
import com.ixdevia.abookpro.remote.entity.request.bookmark.BookmarkRequest
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse
import com.ixdevia.abookpro.remote.entity.response.books.BooksByIdResponse
import com.ixdevia.abookpro.remote.entity.response.books.BooksResponse
import com.ixdevia.abookpro.remote.entity.response.rating.RatingBooksResponse
import com.ixdevia.abookpro.remote.entity.response.topbooks.TopBooksResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BooksApi {

    /**
     * The id is put into the URL path segment, not sent as a query parameter.
     */
    @GET("books/{id}")
    suspend fun getBook(@Path("id") id: Long): Response<BookResponse>

    @GET("book/new")
    suspend fun getNewBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @GET("popular-book")
    suspend fun getPopularBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @GET("reading-daily-book")
    suspend fun getReadingDailyBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    /**
     * Unlike the other list calls, this one returns RatingBooksResponse. BooksByRatingPagingSource
     * maps the new and old ratings it carries onto each RatingBook.
     */
    @GET("monthly-reading-book")
    suspend fun getMonthlyReadingBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<RatingBooksResponse>

    @GET("books/top")
    suspend fun getTopBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<TopBooksResponse>

    /**
     * Retrofit's converter serializes the request object into the body. The result type is Unit,
     * so only the status of the Response tells the caller whether it worked.
     */
    @POST("bookmarks/create")
    suspend fun createBookmark(@Body request: BookmarkRequest): Response<Unit>

    @GET("books/list-by-serie")
    suspend fun getBooksBySerie(
        @Query("serie_id") serieId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @GET("books/list-by-genre")
    suspend fun getBooksByGenre(
        @Query("genre_id") genreId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @GET("books/list-by-author")
    suspend fun getBooksByAuthor(
        @Query("author_id") authorId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @GET("books/list-by-reader")
    suspend fun getBooksByReader(
        @Query("reader_id") readerId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    /**
     * The ids travel in a POST body, not in the query string, so an id list of any length fits in
     * one request.
     */
    @POST("books/get-books-by-id")
    suspend fun getBooksById(@Body request: BooksRequest): Response<BooksByIdResponse>

    @GET("books/random")
    suspend fun getRandomBook(): Response<BookResponse>

    @FormUrlEncoded
    @POST("book/broken")
    suspend fun reportBrokenBook(
        @Field("id") bookId: Long,
        @Field("message") message: String,
        @Field("type") type: Int
    ): Response<Unit>

}
