/*
 * Shows a Book in the reading-now list item: bind pushes the item, its reading-now flag and the
 * shared click listener into the data binding, and create inflates the layout for a new holder.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemReadingNowBookBinding

class ReadingNowBookHolder(
    private val binding: ListItemReadingNowBookBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.bookView.bvReadingNow = item.readingNow
        binding.item = item
        binding.clickListener = listener
        // Selection mode is fixed off here, since this bind takes no selection argument.
        binding.selectionMode = false
        // Applies the bindings immediately rather than on the next frame, so a recycled view never
        // draws with the previous book's data.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): ReadingNowBookHolder {
            return ReadingNowBookHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_reading_now_book, parent, false
                ),
                listener
            )
        }
    }
}
