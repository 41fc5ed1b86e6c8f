/*
 * Declares the Retrofit calls for server-side bookmarks: creating one with a form-encoded POST,
 * deleting one with a POST whose body is a request object, and reading a page with GET query
 * parameters. Each suspend call returns the raw Retrofit Response, so callers check status and
 * body themselves.
 */
package com.ixdevia.abookpro.remote.source.bookmarks

import com.ixdevia.abookpro.remote.entity.request.bookmark.DeleteBookmarkRequest
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarkResponse
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarksResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BookmarksApi {
    /**
     * Sends five form fields; type is an integer code chosen by the caller.
     */
    @POST("bookmarks/create")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    suspend fun addBookmark(
        @Field("book_id") bookId: Long,
        @Field("name") text: String,
        @Field("time") time: Long,
        @Field("track_id") trackId: Long,
        @Field("type") type: Int
    ): Response<BookmarkResponse>

    /**
     * Response<Unit> means no response body is mapped.
     */
    @POST("bookmarks/delete")
    suspend fun removeBookmark(@Body request: DeleteBookmarkRequest): Response<Unit>

    /**
     * Limit and offset go in the query string for paging.
     */
    @GET("bookmarks/get-bookmark")
    suspend fun fetchBookmarks(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<BookmarksResponse>
}
