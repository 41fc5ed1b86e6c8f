/*
 * Shows books in ReadableBookHolder rows, one holder type for every position, and each row gets
 * the shared click listener. BookDiffCallback drives list diffing through the base adapter.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.ReadableBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback

class ReadingBooksAdapter(private val listener: BookClickListener) :
        com.garvedex.abook.views.collection_view.BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadableBookHolder.create(parent, listener)
    }

    /**
     * The cast relies on onCreateViewHolder making only ReadableBookHolder; a null item is skipped
     * and not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReadableBookHolder).also { holder ->
            getItem(position)?.also { holder.bind(it) }
        }
    }
}
