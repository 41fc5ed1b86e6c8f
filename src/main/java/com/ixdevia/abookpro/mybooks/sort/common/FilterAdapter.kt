/*
 * Turns a list of filter items into divider and filter rows for a RecyclerView, and lets
 * ListAdapter diff each new list by item key and equality. getItemViewType stores each item's
 * ViewType as its ordinal. onCreateViewHolder maps that ordinal back to a ViewType and inflates
 * the matching layout. onBindViewHolder then passes the item to that holder's bind.
 */
package com.ixdevia.abookpro.mybooks.sort.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.mybooks.databinding.ItemDividerBinding
import com.ixdevia.abookpro.mybooks.databinding.ItemFilterBinding
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortFragment
import com.ixdevia.abookpro.mybooks.sort.common.FilterViewHolder.ViewType

class FilterAdapter(
    callback: LocalBooksSortFragment,
) : ListAdapter<FilterItem, RecyclerView.ViewHolder>(FilterDiffCallback) {

    /**
     * The fragment is kept only as a click listener, and it is handed to every filter row holder
     * this adapter creates.
     */
    val callback: FilterViewHolder.FilterClickListener = callback

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is FilterItem.Divider -> ViewType.DIVIDER
            is FilterItem.Filter -> ViewType.FILTER
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // DIVIDER maps to 0 and FILTER to 1, and an ordinal that matches neither throws
        // IllegalArgumentException.
        return when(
            ViewType.values().find { it.ordinal == viewType } ?: throw IllegalArgumentException()
        ) {
            ViewType.DIVIDER -> FilterViewHolder.DividerViewHolder(
                ItemDividerBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_divider, parent,
                        /* attachToRoot */ false
                    )
                )
            )
            ViewType.FILTER -> FilterViewHolder.FilterItemViewHolder(
                ItemFilterBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_filter, parent,
                        /* attachToRoot */ false
                    )
                ),
                callback
            )
        }
    }

    object FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            oldItem == newItem

        /**
         * Rows with equal keys count as the same item. A filter whose selection flips is then
         * updated in place instead of being removed and added again.
         */
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            oldItem.itemKey == newItem.itemKey
    }
}
