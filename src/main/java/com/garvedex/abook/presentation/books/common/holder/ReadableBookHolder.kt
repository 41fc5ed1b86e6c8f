/*
 * Row for a readable book that create builds from its own inflated layout. bind fills in the Book
 * and the listener and always turns selection mode off, because this holder takes no selection
 * flag.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemReadableBookBinding

class ReadableBookHolder(
    private val binding: ListItemReadableBookBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.item = item
        binding.clickListener = listener
        binding.selectionMode = false
        // Flushes all three values at once so a reused row shows the new book right away. An
        // exception here is not caught and propagates to the caller.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): ReadableBookHolder {
            val binding: ListItemReadableBookBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_readable_book,
                parent,
                false
            )
            return ReadableBookHolder(binding, listener)
        }
    }
}
