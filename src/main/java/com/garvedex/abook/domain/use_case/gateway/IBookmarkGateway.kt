/*
 * Declares bookmark storage, offering add, batch removal by id and sync as suspend calls. A single
 * bookmark can be read either as LiveData that may hold null or through a one-shot suspend call
 * that returns null when absent.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark

interface IBookmarkGateway {
    suspend fun addBookmark(bookmark: Bookmark)
    fun getBookmark(id: Long): LiveData<Bookmark?>
    fun getBookmarks(): LiveData<PagedList<Bookmark>>
    suspend fun removeBookmarks(bookmarksIds: List<Long>)
    suspend fun syncBookmarks()
    suspend fun getBookmarkAsync(id: Long): Bookmark?
}
