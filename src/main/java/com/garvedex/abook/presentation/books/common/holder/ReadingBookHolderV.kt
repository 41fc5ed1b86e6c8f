/*
 * Binds a Book to the vertical list item, layering reading progress and a fixed view state onto
 * the base vertical holder's binding; create inflates the layout for a new holder.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookVerticalBinding

class ReadingBookHolderV(
    binding: ListItemBookVerticalBinding,
    listener: BookClickListener
) : BookHolderV(binding, listener) {

    override fun bind(item: Book, isSelected: Boolean) {
        // The base bind runs first, so the two assignments below overwrite anything it set on
        // these book view properties.
        super.bind(item, isSelected)
        binding.bookView.bvProgress = item.readingProgress
        binding.bookView.bvState = 2
    }

    companion object {

        fun create(parent: ViewGroup, listener: BookClickListener): ReadingBookHolderV {
            // The inflate call passes false for attaching to the parent because RecyclerView adds
            // item views itself.
            return ReadingBookHolderV(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_book_vertical, parent, false
                ),
                listener
            )
        }
    }
}
