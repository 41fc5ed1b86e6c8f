/*
 * Custom data-binding attributes for author lists: one installs the adapter on a RecyclerView, one
 * feeds it the current paged list, and one formats a book count.
 */
package com.garvedex.abook.presentation.authors.common

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.presentation.main.R

@BindingAdapter("app:setAuthorsAdapter")
fun setAuthorsAdapter(view: RecyclerView, adapter: AuthorsAdapter) {
    view.adapter = adapter
}

@BindingAdapter("app:setAuthorsAdapterItems")
fun setAuthorsAdapterItems(view: RecyclerView, items: LiveData<PagedList<Author>>) {
    // The cast depends on app:setAuthorsAdapter having installed an AuthorsAdapter first, and only
    // the LiveData's current value is submitted.
    try { (view.adapter as AuthorsAdapter).submitList(items.value) } catch (e: Exception) { e.printStackTrace() }
}

@BindingAdapter("app:setBookCount")
fun setBookCount(view: TextView, bookCount: Int) {
    // The count both picks the plural form and fills its placeholder; in English, 1 picks the one
    // form and 3 picks the other form, shown with 3.
    view.text = view.context.resources.getQuantityString(R.plurals.book, bookCount, bookCount)
}
