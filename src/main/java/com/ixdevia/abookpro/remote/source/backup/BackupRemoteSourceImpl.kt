/*
 * Pushes local viewed, loaded, favorite and bookmark data to the backup endpoints and turns the
 * replies into Result values. Each sync builds its request from the domain objects, sending book
 * ids or selected bookmark fields. Favorites take two calls: the ids the backup endpoint returns
 * are passed to BooksApi to load full book records, which are then mapped to Book. An Error from
 * either call keeps its code and error, and exceptions during mapping become failures.
 */
package com.ixdevia.abookpro.remote.source.backup

import androidx.compose.material.BookmarkResponseMapper
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.remote.entity.request.BooksRequest
import com.ixdevia.abookpro.remote.entity.request.bookmark.BookmarkRequest
import com.ixdevia.abookpro.remote.entity.request.bookmark.BookmarksSyncRequest
import com.ixdevia.abookpro.remote.entity.request.favoritebooks.FavoriteSyncRequest
import com.ixdevia.abookpro.remote.entity.request.loadedbook.LoadedSyncBookRequest
import com.ixdevia.abookpro.remote.entity.request.viewedbooks.ViewedBooksRequest
import com.ixdevia.abookpro.remote.entity.response.books.BooksByIdResponse
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import converters.toBookByAuthor
import result.Result2 as Result

internal class BackupRemoteSourceImpl(
    private val backupApi: BackupApi,
    private val booksApi: BooksApi
) :
    BackupRemoteSource {

    override suspend fun syncViewedBooks(backupViewedList: List<Book>): Result<List<Long>> {
        // Only book ids go into the request.
        return Result.callAndMap { backupApi.postViewedBooks(ViewedBooksRequest(backupViewedList.map { it.id })) }
    }

    override suspend fun syncLoadedBook(backupLoadedList: List<Book>): Result<List<String>> {
        return Result.callAndMap {
            backupApi.postLoadedBooks(LoadedSyncBookRequest(backupLoadedList.map { it.id }))
        }
    }

    override suspend fun syncFavoriteBooks(backupFavoriteList: List<Book>): Result<List<Book>> {
        val favoriteResult = Result.callAndMap {
            backupApi.postFavoriteBooks(FavoriteSyncRequest(backupFavoriteList.map { it.id }))
        }
        // The second request runs only when the first succeeds, using the ids it returned. An
        // Error is rebuilt with the same code and error so that its type fits the books result.
        val booksResult: Result<BooksByIdResponse> = when (favoriteResult) {
            is Result.Success -> try {
                val favoriteBooks = favoriteResult.data
                Result.callAndMap { booksApi.getBooksById(BooksRequest(favoriteBooks)) }
            } catch (e: Exception) {
                Result.failure(e)
            }
            is Result.Error -> Result.Error(favoriteResult.code, favoriteResult.error)
        }
        return when (booksResult) {
            is Result.Success -> try {
                Result.success(booksResult.data.books.map {
                    // Each fetched book is mapped with a null argument and flagged favorite, since
                    // the list came from the favorite sync.
                    it.toBookByAuthor(null).apply { favorite = true }
                })
            } catch (e: Exception) {
                Result.failure(e)
            }
            is Result.Error -> Result.Error(booksResult.code, booksResult.error)
        }
    }

    override suspend fun syncBookmarks(backupBookmarkList: ArrayList<Bookmark>): Result<List<Bookmark>> {
        val bookmarksResult = Result.callAndMap {
            backupApi.postBookmarks(
                BookmarksSyncRequest(
                    backupBookmarkList.map {
                        // Every bookmark request carries the fixed value 2 and null in the third
                        // and fourth positions. Only the book, track, text and time come from the
                        // bookmark.
                        BookmarkRequest(it.bookId, it.trackId, 2, null, it.text, it.time)
                    })
            )
        }
        return when (bookmarksResult) {
            is Result.Success -> try {
                Result.success(bookmarksResult.data.map { BookmarkResponseMapper.map(it) })
            } catch (e: Exception) {
                Result.failure(e)
            }
            is Result.Error -> Result.Error(bookmarksResult.code, bookmarksResult.error)
        }
    }
}
