/*
 * Builds a BookmarksViewModel for BaseFactory by passing its use case, router and analytics
 * straight to the constructor.
 */
package com.garvedex.abook.presentation.bookmarks

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class BookmarksViewModelFactory(
    private val bookmarkUseCase: BookmarkUseCase,
    private val router: BookmarksContract.Router,
    private val analytics: Analytics
) : BaseFactory<BookmarksViewModel>() {
    override fun createViewModel() = BookmarksViewModel(bookmarkUseCase, router, analytics)
}
