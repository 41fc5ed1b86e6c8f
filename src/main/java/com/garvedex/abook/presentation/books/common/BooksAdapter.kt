/*
 * Shows books as horizontal BookHolderH rows, and every row gets the same click listener. List
 * diffing comes from BookDiffCallback through the base adapter.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.BookHolderH
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback

class BooksAdapter(private val listener: BookClickListener) :
        com.garvedex.abook.views.collection_view.BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookHolderH.create(parent, listener)
    }

    /**
     * The cast holds because onCreateViewHolder makes only BookHolderH; a null item skips binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookHolderH).also { holder ->
            getItem(position)?.also { holder.bind(it) }
        }
    }
}
