/*
 * Declares the Retrofit endpoints that upload the device's book lists and bookmarks for syncing.
 * Each is a suspending POST whose body is a request wrapper and whose reply is a typed Retrofit
 * Response.
 */
package com.ixdevia.abookpro.remote.source.backup

import com.ixdevia.abookpro.remote.entity.request.bookmark.BookmarksSyncRequest
import com.ixdevia.abookpro.remote.entity.request.favoritebooks.FavoriteSyncRequest
import com.ixdevia.abookpro.remote.entity.request.loadedbook.LoadedSyncBookRequest
import com.ixdevia.abookpro.remote.entity.request.viewedbooks.ViewedBooksRequest
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BackupApi {
    @POST("sync-data/favorite-books")
    suspend fun postFavoriteBooks(@Body favoriteSyncRequest: FavoriteSyncRequest): Response<List<Long>>

    @POST("sync-data/viewed-books")
    suspend fun postViewedBooks(@Body viewedRequest: ViewedBooksRequest): Response<List<Long>>

    /**
     * Unlike the favorite and viewed endpoints, which reply with Long ids, this one replies with a
     * list of strings.
     */
    @POST("sync-data/loaded-books")
    suspend fun postLoadedBooks(@Body loadedSyncBookRequest: LoadedSyncBookRequest): Response<List<String>>

    @POST("sync-data/bookmarks")
    suspend fun postBookmarks(@Body bookmarkSyncRequest: BookmarksSyncRequest): Response<List<BookmarkResponse>>
}
