/*
 * Declares the Retrofit endpoints for the reading, favorite, viewed and loaded book lists. The
 * get-all calls page with limit and offset query parameters, while create and delete calls are
 * POSTs that send a request object as the body. The exception is createLoadedBook, which sends a
 * single form field instead.
 */
package com.ixdevia.abookpro.remote.source.mybooks

import com.ixdevia.abookpro.remote.entity.request.favoritebooks.SimpleBookRequest
import com.ixdevia.abookpro.remote.entity.request.loadedbook.DeleteLoadedRequest
import com.ixdevia.abookpro.remote.entity.request.reading.DeleteReadingRequest
import com.ixdevia.abookpro.remote.entity.response.books.BooksResponse
import com.ixdevia.abookpro.remote.entity.response.favorite_books.FavoriteBookResponse
import com.ixdevia.abookpro.remote.entity.response.viewed_books.ViewedBookResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyBooksApi {

    /**
     * Unlike the favorite and viewed lists, this endpoint returns one BooksResponse wrapper rather
     * than a bare list.
     */
    @GET("reading-books/get-all")
    suspend fun getReadingBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BooksResponse>

    @POST("reading-books/delete")
    suspend fun deleteReadingBook(@Body request: DeleteReadingRequest): Response<Unit>

    @GET("favorite-books/get-all")
    suspend fun getFavoriteBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<FavoriteBookResponse>>

    /**
     * This is the only create call that returns the created entry; the viewed and loaded create
     * calls return no body.
     */
    @POST("favorite-books/create")
    suspend fun createFavoriteBook(@Body request: SimpleBookRequest): Response<FavoriteBookResponse>

    @POST("favorite-books/delete")
    suspend fun deleteFavoriteBook(@Body request: SimpleBookRequest): Response<Unit>

    @GET("viewed-books/get-all")
    suspend fun getViewedBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<ViewedBookResponse>>

    @POST("viewed-books/create")
    suspend fun createViewedBook(@Body request: SimpleBookRequest): Response<Unit>

    @POST("viewed-books/delete")
    suspend fun deleteViewedBook(@Body request: SimpleBookRequest): Response<Unit>

    /**
     * Retrofit requires FormUrlEncoded for the Field parameter below, so removing it breaks this
     * call.
     */
    @FormUrlEncoded
    @POST("loaded-books/create")
    suspend fun createLoadedBook(@Field("book_id") bookId: Long): Response<Unit>

    /**
     * Deletion sends a DeleteLoadedRequest body, even though creation sends only the book_id
     * field.
     */
    @POST("loaded-books/delete")
    suspend fun deleteLoadedBook(@Body request: DeleteLoadedRequest): Response<Unit>
}
