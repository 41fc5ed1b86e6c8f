/*
 * Data-binding adapters that feed a paged bookmark list to a RecyclerView and show either the list
 * or its empty message, never both at once.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Bookmark

@BindingAdapter("app:setBookmarks")
fun setBookmarksItems(view: RecyclerView, items: LiveData<PagedList<Bookmark>>) {
    val adapter = view.adapter
    // Items are ignored until a BookmarkAdapter has been attached, for example through
    // app:bookmarksAdapter.
    if (adapter !is BookmarkAdapter) return
    // A null LiveData value leaves the current list as it is.
    if (items.value != null) {
        adapter.submitList(items.value)
    }
}

@BindingAdapter("app:bookmarksAdapter")
fun setBookmarksAdapter(view: RecyclerView, adapter: BookmarkAdapter?) {
    adapter?.let {
        view.adapter = it
    }
}

@BindingAdapter("app:bookmarksListVisibility")
fun setBookmarksListVisibility(view: RecyclerView, items: LiveData<PagedList<Bookmark>>) {
    try {
        // Visible only for a non-null list with items; a null or empty list hides it.
        view.visibility = if (items.value?.isEmpty() == false) View.VISIBLE else View.INVISIBLE
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

@BindingAdapter("app:bookmarksListEmptyMessageVisibility")
fun setBookmarksListEmptyMessageVisibility(view: View,
                                           items: LiveData<PagedList<Bookmark>>) {
    try {
        // The exact inverse of the list's visibility, so the message shows for a null or empty
        // list.
        view.visibility = if (items.value?.isEmpty() == false) View.INVISIBLE else View.VISIBLE
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
