/*
 * Turns a list of AbstractMyBook entries into RecyclerView rows. getItemViewType maps each item's
 * runtime class to a view type constant, and onCreateViewHolder builds the holder for that
 * constant. onBindViewHolder then hands the item and the one shared callback to the holder's bind.
 * Lists are submitted through ListAdapter and diffed with MyBookComparator.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.AddMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook

class MyBookAdapter (
    private val callback: Callback
)
    : ListAdapter<AbstractMyBook, AbstractMyBookViewHolder<AbstractMyBook>>(MyBookComparator)  {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractMyBookViewHolder<AbstractMyBook> {
        // viewType comes from getItemViewType, so both when blocks must cover the same constants.
        return when(viewType) {
            MY_BOOK_TYPE -> {
                MyBookViewHolder.create(parent.context)
            }
            ADD_MY_BOOK_TYPE -> {
                AddMyBookViewHolder.create(parent.context, parent)
            }
            else -> {
                throw NullPointerException("Unresolved view type")
            }
        }
    }

    override fun onBindViewHolder(
        holder: AbstractMyBookViewHolder<AbstractMyBook>,
        position: Int
    ) {
        val item = getItem(position)
        // The holder at this position was created for this item's class, which the unchecked
        // holder casts rely on.
        holder.bind(item, callback)
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is MyBook -> MY_BOOK_TYPE
            is AddMyBook -> ADD_MY_BOOK_TYPE
            else -> {
                throw NullPointerException("Unresolved type")
            }
        }
    }

    companion object {
        const val MY_BOOK_TYPE = 0
        const val ADD_MY_BOOK_TYPE = 1
    }

    /**
     * Implemented by the screen that owns the list. Book rows report click, edit and delete with
     * their MyBook, and the add row reports onAddBookClick with no item.
     */
    interface Callback {
        fun onMyBookClick(item: MyBook)
        fun onEditClick(item: MyBook)
        fun onDeleteClick(item: MyBook)
        fun onAddBookClick()
    }
}
