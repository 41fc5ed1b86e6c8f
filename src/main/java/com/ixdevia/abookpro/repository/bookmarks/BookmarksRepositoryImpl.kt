/*
 * Bookmark repository that serves paged bookmarks from the local store and writes changes to the
 * server, the local store or both. observeBookmarks builds a Pager that reads from the local
 * paging source, while a mediator fills that store from the remote source; each stored row is
 * mapped to a domain Bookmark. saveBookmark creates the bookmark on the server first, then stores
 * it locally whatever the outcome, marking whether the server accepted it. The bulk save, clear
 * and delete-by-ids operations touch only the local store, and deleteBookmark touches only the
 * server.
 */
package com.ixdevia.abookpro.repository.bookmarks

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.map
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkDao2
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkLocalSourceImpl
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSource
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSourceImpl
import com.ixdevia.abookpro.repository.bookmarks.remotemediators.BookmarksRemoteMediator
import com.garvedex.abook.transfer.extension.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.mapper.toBookmark
import app.data.mapper.toBookmarkLocal
import result.Result2

class BookmarksRepositoryImpl(
    remote: BookmarksRemoteSourceImpl,
    local: BookmarkLocalSourceImpl
) : BookmarksRepository {

    /**
     * Both sources are used through interface types; the cast requires the local implementation to
     * also be a BookmarkDao2.
     */
    private val remoteSource = remote as BookmarksRemoteSource
    private val localSource = local as BookmarkDao2

    @OptIn(ExperimentalPagingApi::class)
    override fun observeBookmarks(): Flow<PagingData<Bookmark>> {
        // Each call makes a new mediator and Pager, so each caller gets its own paging stream.
        val remoteMediator = BookmarksRemoteMediator(remoteSource, localSource)
        return Pager(
            config = PAGING_CONFIG,
            pagingSourceFactory = localSource::loadPagingSource,
            remoteMediator = remoteMediator
        ).flow.map {
            // The outer map handles each emitted PagingData, and the inner map converts each
            // stored row within it.
            it.map { bookmarkLocal ->
                bookmarkLocal.toBookmark()
            }
        }
    }

    override suspend fun getBookmarks(): List<Bookmark> = localSource.getAllBookmarks()

    override suspend fun saveBookmark(bookmark: Bookmark): Result2<Unit> {
        val result = remoteSource.createBookmark(
            bookId = bookmark.bookId,
            name = bookmark.text,
            time = bookmark.time,
            trackId = bookmark.trackId
        )
        // A failed upload still saves the bookmark locally, flagged as not synced, and its id
        // stays unchanged.
        bookmark.isSync = result is Result2.Success
        // The row takes the server's id: a new bookmark has none (-1), and rows are stored by id
        if (result is Result2.Success) result.value.id?.let { bookmark.id = it }
        localSource.insert(bookmark)
        // Callers learn only whether the remote create succeeded, not the created record.
        return result.mapToUnit()
    }

    override suspend fun saveBookmarks(bookmarks: List<Bookmark>) {
        val items = bookmarks.map { it.toBookmarkLocal() }
        localSource.insertAll(ArrayList(items))
    }

    override suspend fun clearBookmarks() {
        localSource.deleteAll()
    }

    override suspend fun deleteBookmarks(bookmarkIds: List<Long>) {
        localSource.deleteByIds(bookmarkIds)
    }

    /**
     * Deletes only on the server; the local row stays until deleteBookmarks or clearBookmarks
     * removes it.
     */
    override suspend fun deleteBookmark(bookmarkId: Long): Result2<Unit> =
        remoteSource.deleteBookmark(bookmarkId)

    companion object {
        // Pages of 30 items; the other PagingConfig settings keep their library defaults.
        private val PAGING_CONFIG = PagingConfig(30)
    }
}
