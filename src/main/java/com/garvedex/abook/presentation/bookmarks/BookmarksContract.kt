/*
 * Defines the bookmarks screen contract. The view model exposes a paged bookmark list, analytics
 * events and bulk removal by id, and takes bookmark clicks through BookmarkClickListener. The
 * router opens a book's info from a bookmark.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BookmarksContract {

    interface ViewModel : BookmarkClickListener, BaseViewModel {
        val bookmarks: LiveData<PagedList<Bookmark>>

        fun reportEvent(event: String)

        fun removeSelectedBookmarks(bookmarksIds: List<Long>)

    }

    interface Router {
        fun navigateToBookInfoFromBookmark(bookId: Long, bookmarkId: Long)
    }
}
