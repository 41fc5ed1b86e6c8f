/*
 * Declares bookmark operations in two styles: LiveData getters for observing, a suspend one-shot
 * lookup, and add and remove calls that return nothing.
 */
package com.garvedex.abook.domain.use_case.interactor.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark

interface BookmarkUseCase {
    fun addBookmark(bookmark: Bookmark)
    suspend fun getBookmark(id: Long): Bookmark?
    fun getBookmarkLD(id: Long): LiveData<Bookmark?>
    fun getBookmarks(): LiveData<PagedList<Bookmark>>
    fun removeBookmarks(bookmarksIds: List<Long>)
}
