/*
 * Data-binding adapters that let a layout attach a ReadersAdapter to a RecyclerView and push the
 * current paged readers list into it.
 */
package com.garvedex.abook.presentation.readers.common

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Reader

@BindingAdapter("app:setReadersAdapter")
fun setAuthorsAdapter(view: RecyclerView, adapter: ReadersAdapter) {
    view.adapter = adapter
}

@BindingAdapter("app:setReadersAdapterItems")
fun setAuthorsAdapterItems(
    view: RecyclerView,
    items: LiveData<PagedList<Reader>>
) {
    // If the RecyclerView has no ReadersAdapter, the cast throws; the error is only printed and no
    // items are submitted.
    try {
        val adapter = view.adapter as ReadersAdapter
        adapter.submitList(items.value)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
