/*
 * Paged RecyclerView adapter for books that picks the row holder from the source strategy and,
 * when tracked, passes each item's selection state to its holder.
 */
package com.garvedex.abook.presentation.booksList.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.holder.BookHolderV
import com.garvedex.abook.presentation.books.common.holder.ReadingBookHolderV
import com.garvedex.abook.presentation.common.SelectablePagedAdapter

class BooksListAdapter(
    private val listener: BookClickListener,
    private val tracked: Boolean = false,
    private val sourceStrategy: BookSourceStrategy
) : SelectablePagedAdapter<Book>(BookDiffCallback()) {

    /**
     * View type READING_BOOK gets the reading holder; every other type gets the common book
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            READING_BOOK -> ReadingBookHolderV.create(parent, listener)
            else -> BookHolderV.create(parent, listener)
        }
    }

    /**
     * Every holder is cast to BookHolderV here, so any holder that onCreateViewHolder returns has
     * to be one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With tracking on, nothing binds until the tracker is assigned, since a null tracker
        // skips the let block. A null item, such as a paged placeholder, returns without binding,
        // and selection is looked up by the item's id.
        if (tracked) {
            tracker?.let {
                (holder as BookHolderV).bind(
                    getItem(position) ?: return,
                    it.isSelected(getItem(position)?.id)
                )
            }
        } else {
            (holder as BookHolderV).bind(getItem(position) ?: return)
        }
    }

    /**
     * The type ignores position and depends only on the strategy, so every row shares it: a
     * BookCategoryStrategy with Category.READING gives 0 for all rows, and anything else gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val strategyVal = sourceStrategy) {
            is BookCategoryStrategy ->
                if (strategyVal.category == Category.READING) READING_BOOK else COMMON
            else -> COMMON
        }
    }

    companion object {
        private const val COMMON = 1
        private const val READING_BOOK = 0
    }
}
