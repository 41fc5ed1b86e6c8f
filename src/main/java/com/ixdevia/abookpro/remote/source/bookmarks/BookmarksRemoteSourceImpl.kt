/*
 * Adapts the bookmark API to Result2 results and runs every call inside loginProvider.withLogin.
 * callAndMap turns each Retrofit Response into a Result2. Fetching is paged and keeps only entries
 * that pass notDefault, mapped to Bookmark entities.
 */
package com.ixdevia.abookpro.remote.source.bookmarks

import androidx.compose.material.BookmarkResponseMapper
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.remote.entity.request.bookmark.DeleteBookmarkRequest
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarkResponse
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import result.Result2
import auth.LoginProvider

class BookmarksRemoteSourceImpl(
    val bookmarksApi: BookmarksApi,
    val loginProvider: LoginProvider
) : BookmarksRemoteSource {

    override suspend fun createBookmark(bookId: Long, name: String, time: Long, trackId: Long): Result2<BookmarkResponse> {
        return loginProvider.withLogin {
            // Every bookmark created here is sent with type 2.
            Result2.callAndMap { bookmarksApi.addBookmark(bookId, name, time, trackId, 2) }
        }
    }

    override suspend fun deleteBookmark(bookId: Long): Result2<Unit> {
        return loginProvider.withLogin {
             Result2.callAndMap { bookmarksApi.removeBookmark(DeleteBookmarkRequest(bookId)) }
        }
    }

    override suspend fun getBookmarks(offset: Int): Result2<List<Bookmark>> {
        // The limit is always 30, and the caller's offset is passed through unchanged.
        val pageSize = 30
        return loginProvider.withLogin {
            // A Failure is rebuilt with the same error code and error so that its type becomes
            // List<Bookmark>.
            when(val bookmarks = Result2.callAndMap { bookmarksApi.fetchBookmarks(pageSize, offset) } ) {
                is Result2.Failure -> Result2.Failure(bookmarks.errorCode(), bookmarks.error)
                is Result2.Success -> try {
                    // Entries failing notDefault are dropped before mapping, and any exception
                    // thrown while mapping becomes a failure result instead of escaping.
                    Result2.success(bookmarks.data.bookmarks.filter { it.notDefault() }.map { BookmarkResponseMapper.map(it) })
                } catch (e: Exception) {
                    Result2.failure(e)
                }
            }
        }
    }
}
