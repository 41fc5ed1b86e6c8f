/*
 * Bridges bookmark storage between a local repository and a remote one for the domain layer. Reads
 * come from local storage, either once or as LiveData and paged lists. Listing bookmarks also
 * starts a background fetch that caches the related book info and writes the server's bookmarks
 * locally, so observers update when it lands. Adding a bookmark tries the server first and falls
 * back to a local-only record on an error result. syncBookmarks uploads unsynced local bookmarks,
 * then replaces the whole local set with the server's answer.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookmark
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookmarkLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.domain.gateway.common.mapper.remote.toLocale
import com.garvedex.abook.domain.gateway.common.mapper.remote.toRequest
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.abook.source.storage.remote.repository.bookmark.BookmarkRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope on Dispatchers.IO, which getBookmarkRemote uses to start work
 * that nobody awaits.
 */
class BookmarkGateway(
    errors: NetworkManager,
    private val resources: Resources,
    val local: IBookmarkRepository,
    val remote: BookmarkRepository,
    private val analytics: Analytics,
    private val prefs: AppSharedSettings
) : BaseGateway(errors), IBookmarkGateway, CoroutineScope {
    override fun calculateMessage(error: BaseError) = calculateMessage(error, resources)
    companion object {
        private const val PAGE_SIZE = 30
    }

    /**
     * Exceptions from the local read are caught and reported as null, the same as a missing
     * bookmark.
     */
    override suspend fun getBookmarkAsync(id: Long): Bookmark? {
        return try {
            local.getBookmarkSync(id)?.toBookmark()
        } catch (e: Exception) {
            null
        }
    }

    override fun getBookmark(id: Long): LiveData<Bookmark?> {
        return local.getBookmark(id).map { it?.toBookmark() }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private fun getBookmarkRemote() {
        // Not awaited, so getBookmarks returns the local paged data at once and the fetched rows
        // show up later through the same LiveData.
        launch {
            val bookmarksResult = remote.getAllBookmarks()
            if (bookmarksResult !is SuccessResult) return@launch
            // Bookmarks rejected by notDefault are neither stored nor used for book lookups; each
            // kept one must carry a bookId because of the !! below.
            val bookmarks = bookmarksResult.data.bookmarks.filter { it.notDefault() }
            getBooksInfoAsync(bookmarks.map { it.bookId!! })
            local.addBookmarks(bookmarks.map { it.toLocale() })
        }
    }

    override fun getBookmarks(): LiveData<PagedList<Bookmark>> {
        getBookmarkRemote()

        // Pages hold 30 items, and each local row is mapped to a domain Bookmark as its page
        // loads.
        return local.getBookmarks().map { it.toBookmark() }.toLiveData(PAGE_SIZE)
    }

    override suspend fun addBookmark(bookmark: Bookmark) {
        val networkEntity = remote.setBookmark(bookmark.toRequest())
        if (networkEntity is SuccessResult) {
            // Saved on the server, so stored locally as synced
            local.addBookmark(networkEntity.data.toLocale().copy(syncState = 1))
            analytics.reportEvent("BOOKMARK_CREATED")
        }
        // Results that are neither success nor error store nothing; on an error the bookmark is
        // stored through its own mapping, without syncState set to 1.
        if (networkEntity is ErrorResult) {
            local.addBookmark(bookmark.toBookmarkLocal())
        }
    }

    override suspend fun removeBookmarks(bookmarksIds: List<Long>) {
        // Remote deletes run one after another and their results are ignored, so the local rows
        // are removed whatever the server answered.
        bookmarksIds.forEach { remote.deleteBookmark(it) }
        local.removeBookmarks(bookmarksIds)
    }

    /**
     * Returns an empty list for empty ids, a failed remote result or any exception. After a
     * successful call the books are saved locally before returning, and saveBooks still runs with
     * an empty list.
     */
    private suspend fun getBooksInfoAsync(ids: List<Long>): List<Book> {
        var booksMapped: List<Book> = listOf()
        withContext(Dispatchers.IO) {
            try {
                booksMapped = if (ids.isNotEmpty()) {
                    val books = executeRemote {
                        remote.getBooksInfo(ids)
                    }
                    books.mapDataIfSuccess { bks ->
                        bks.books.map { it.toBook() }
                    } ?: emptyList()
                } else {
                    listOf()
                }
                local.saveBooks(booksMapped.map { it.toBookLocal() })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return booksMapped
    }

    override suspend fun syncBookmarks() {
        // Without an auth token nothing is uploaded or replaced.
        if (prefs.authToken == null) return
        val noSyncBookmarks = local.getNoSyncBookmarks()
        // Continues if either check asks for it; for example, zero unsynced rows with
        // bookmarksNeedsSync true still sends an empty upload and pulls the server's list.
        if (noSyncBookmarks.isEmpty() && !local.bookmarksNeedsSync())
            return
        val bookmarksMutableResult = remote.syncBookmarks(noSyncBookmarks.map { it.toRequest() })
        if (bookmarksMutableResult !is SuccessResult) return
        val bookmarkEntities = bookmarksMutableResult.data
        // Local bookmarks are cleared only after a successful response, and are then refilled from
        // that response.
        local.removeAllBookmarks()
        val bookIds = bookmarkEntities
            .filter { it.type != 1 }
            .map { it.bookId!! }
        getBooksInfoAsync(bookIds)
        try {
            local.addBookmarks(bookmarkEntities.map { it.toLocale() })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
