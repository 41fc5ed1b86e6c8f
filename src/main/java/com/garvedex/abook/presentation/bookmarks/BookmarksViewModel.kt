/*
 * Bookmarks view model that forwards each action elsewhere. The paged list comes from the use case
 * when the view model is built. Clicks go to the router with the book and bookmark ids, events go
 * to analytics, and removals go to the use case.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class BookmarksViewModel(
    private val bookmarkUseCase: BookmarkUseCase,
    private val router: BookmarksContract.Router,
    private val analytics: Analytics
) : BaseViewModelImpl(),
    BookmarksContract.ViewModel {
    /**
     * Fetched once at construction, so every observer of this view model shares the same LiveData.
     */
    override val bookmarks: LiveData<PagedList<Bookmark>> = bookmarkUseCase.getBookmarks()
    override fun onClick(bookmark: Bookmark) {
        router.navigateToBookInfoFromBookmark(bookmark.book.id, bookmark.id)
    }

    override fun reportEvent(event: String) {
        analytics.reportEvent(event)
    }

    override fun removeSelectedBookmarks(bookmarksIds: List<Long>) {
        bookmarkUseCase.removeBookmarks(bookmarksIds)
    }

}
