/*
 * Feeds paged search results into a RecyclerView, choosing a book holder or a person holder for
 * each row. getItemViewType maps each loaded item to a Type value, and onCreateViewHolder maps
 * that value back to a holder class. bind then hands the item to the holder, so the two mappings
 * must stay in step.
 */
package com.garvedex.abook.presentation.search.detail.common

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.presentation.search.detail.common.paging.SearchViewHolder

class SearchPagingAdapter(private val callback: SearchViewHolder.Callback) :
    PagingDataAdapter<SearchResult, SearchViewHolder>(
        DiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val type = Type.fromValue(viewType)

        return when (type) {
            Type.BOOK -> SearchViewHolder.BookViewHolder.create(parent, callback)
            Type.PERSON -> SearchViewHolder.PersonViewHolder.create(parent, callback)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Null items, which Paging supplies as placeholders, are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item at this position throws instead of getting a view type.
        return when (getItem(position)) {
            is SearchResult.SearchBook -> {
                Type.BOOK.value
            }
            is SearchResult.SearchPerson -> {
                Type.PERSON.value
            }
            else -> {
                throw NullPointerException("item is null")
            }
        }

    }

    object DiffCallback : DiffUtil.ItemCallback<SearchResult>() {
        override fun areItemsTheSame(
            oldItem: SearchResult,
            newItem: SearchResult
        ): Boolean {
            // Rows match by id alone, and equality on the whole item then decides whether a
            // matched row is redrawn.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchResult,
            newItem: SearchResult
        ): Boolean {
            return oldItem == newItem
        }
    }

    enum class Type(val value: Int) {

        BOOK(0),
        PERSON(1);

        companion object {
            /**
             * This is the inverse of value: for example, 1 gives PERSON, and any other number
             * throws.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> BOOK
                1 -> PERSON
                else -> throw IllegalArgumentException("unresolved type")
            }
        }
    }
}
