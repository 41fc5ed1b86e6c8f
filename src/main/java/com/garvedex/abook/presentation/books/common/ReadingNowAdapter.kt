/*
 * Shows each Book in a RecyclerView as a ReadingNowBookHolder, which gets the shared click
 * listener when created and its Book on every bind.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.ReadingNowBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback
import com.garvedex.abook.views.collection_view.BaseAdapter

class ReadingNowAdapter(private val listener: BookClickListener) :
    BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadingNowBookHolder.create(parent, listener)
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds. A null item from getItem
     * skips the bind, and the row keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReadingNowBookHolder).bind(getItem(position) ?: return)
    }
}
