/*
 * Shows the filter list in a RecyclerView as divider rows and checkbox rows. Each item's class
 * picks a ViewType, and that ViewType's ordinal is the view type number. onCreateViewHolder turns
 * the number back into a holder, and filter rows get the fragment as their click listener.
 * FilterDiffCallback lets each submitted list update only the rows that changed.
 */
package com.ixdevia.abookpro.feedbacks.filter.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.feedbacks.databinding.ItemDividerBinding
import com.ixdevia.abookpro.feedbacks.databinding.ItemFilterBinding
import com.ixdevia.abookpro.feedbacks.filter.FeedbackFilterFragment
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder.DividerViewHolder
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder.FilterClickListener
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder.FilterItemViewHolder
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder.ViewType

internal class FilterAdapter(callback: FeedbackFilterFragment) :
    ListAdapter<FilterItem, RecyclerView.ViewHolder>(
        FilterDiffCallback
    ) {

    /**
     * The fragment is stored as a FilterClickListener, so it must implement that interface for
     * this to compile.
     */
    private val listener: FilterClickListener = callback

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType = when (item) {
            is FilterItem.DividerItem -> ViewType.DIVIDER
            is FilterItem.SortFilterItem -> ViewType.FILTER
        }
        return viewType.ordinal
    }

    /**
     * Every holder built in onCreateViewHolder is a FilterViewHolder, so this cast holds. The
     * holder then casts the item to its own kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as FilterViewHolder).bind(getItem(position))

    /**
     * Finds the ViewType whose ordinal equals viewType. A number that getItemViewType did not
     * produce finds nothing and throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (ViewType.values().find { it.ordinal == viewType }) {
        ViewType.DIVIDER -> DividerViewHolder(
            ItemDividerBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_divider, parent, false)
            )
        )
        ViewType.FILTER -> FilterItemViewHolder(
            ItemFilterBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_filter, parent, false)
            ), listener
        )
        else -> throw IllegalArgumentException()
    }

    object FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

        /**
         * Rows are matched by typeId, so a sort item keeps its identity when only its selection
         * flips.
         */
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            oldItem.typeId == newItem.typeId

        /**
         * Uses the items' own equals, which includes isSelected. Moving the selection from NEW to
         * OLD keeps both rows in place and rebinds just those two.
         */
        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            oldItem == newItem
    }
}
