/*
 * Defines the two row holders of the filter list and the callback for filter clicks. Divider rows
 * show a title from a string resource. Filter rows show the sort type's label, a checkbox set from
 * the item's selection and a separator stroke, and they report clicks on the checkbox or on the
 * whole row. Filter rows also expose an id and their adapter position through IdProvider.
 */
package com.ixdevia.abookpro.feedbacks.filter.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import com.ixdevia.abookpro.feedbacks.databinding.ItemDividerBinding
import com.ixdevia.abookpro.feedbacks.databinding.ItemFilterBinding

sealed class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: FilterItem)

    /**
     * The adapter uses these ordinals as RecyclerView view type numbers, so reordering the entries
     * changes those numbers.
     */
    enum class ViewType {
        DIVIDER, FILTER
    }

    interface FilterClickListener {
        fun onFilterSelected(item: FilterItem.SortFilterItem)
    }

    class DividerViewHolder(private val binding: ItemDividerBinding) :
        FilterViewHolder(binding.root) {
        override fun bind(item: FilterItem) {
            // Throws ClassCastException if given a sort item. The adapter only binds dividers here
            // because the view type follows the item class.
            val dividerItem = item as FilterItem.DividerItem
            binding.text.text = itemView.context.getString(dividerItem.titleId)
        }
    }

    class FilterItemViewHolder(
        private val binding: ItemFilterBinding,
        val callback: FilterClickListener
    ) : FilterViewHolder(binding.root), IdentifiableItem<Long> {
        private val context = binding.root.context
        /**
         * Null until the first bind. Read by idProvider.
         */
        private var selectedType: FeedbackSortType? = null
        override fun bind(item: FilterItem) {
            val filterItem = item as FilterItem.SortFilterItem
            selectedType = filterItem.sortType
            // The stroke is hidden for the first filter of each group
            binding.name.text = context.getString(
                when (filterItem.sortType) {
                    // Because the when is used as an expression it must be exhaustive, so a new
                    // FeedbackSortType will not compile until it gets a label and a stroke rule
                    // here.
                    FeedbackSortType.NEW -> {
                        binding.stroke.hide()
                        R.string.filter_new
                    }
                    FeedbackSortType.OLD -> {
                        binding.stroke.show()
                        R.string.filter_old
                    }
                    FeedbackSortType.LOW -> {
                        binding.stroke.show()
                        R.string.filter_low
                    }
                    FeedbackSortType.HIGH -> {
                        binding.stroke.hide()
                        R.string.filter_high
                    }
                }
            )
            val isSelected = filterItem.isSelected
            binding.checkbox.isChecked = isSelected
            // The listener captures the item as bound, including its selection state at bind time.
            // It is replaced on every bind, so a recycled holder reports its current item.
            val onClick = View.OnClickListener {
                callback.onFilterSelected(filterItem)
            }
            binding.checkbox.setOnClickListener(onClick)
            val onBookClick = View.OnClickListener {
                callback.onFilterSelected(filterItem)
            }
            binding.root.setOnClickListener(onBookClick)
        }

        override fun idProvider(): IdProvider<Long> {
            return object : IdProvider<Long> {
                override fun id(): Long? {
                    // The id is the bound sort type's ordinal, or null if nothing has been bound
                    // yet.
                    return selectedType?.ordinal?.toLong()
                }

                override fun position(): Int {
                    // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder has no
                    // adapter position.
                    return bindingAdapterPosition
                }
            }
        }
    }
}
