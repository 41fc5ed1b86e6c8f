/*
 * Holds the views for the rows of the sort list. The divider holder shows a title string, and the
 * filter holder shows a sort option's label, stroke and checkbox. Tapping the filter row or its
 * checkbox reports the bound item to a FilterClickListener. The filter holder also gives an id
 * provider that returns its adapter position and the ordinal of the bound sort type.
 */
package com.ixdevia.abookpro.mybooks.sort.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.hide as hideStroke
import com.ixdevia.abookpro.core.view.show as showStroke
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.mybooks.databinding.ItemDividerBinding
import com.ixdevia.abookpro.mybooks.databinding.ItemFilterBinding
import app.util2.ItemDetailsLookup
import app.selection.IdentifiableItem

sealed class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The adapter uses these ordinals as RecyclerView view type ints, so reordering the entries
     * changes those ints.
     */
    enum class ViewType {
        DIVIDER, FILTER;

        companion object
    }

    interface FilterClickListener {
        fun onFilterSelected(option: FilterItem.Filter)
    }

    abstract fun bind(item: FilterItem)

    class DividerViewHolder(
        private val binding: ItemDividerBinding
    ) : FilterViewHolder(binding.root) {

        override fun bind(item: FilterItem) {
            binding.text.text = itemView.context.getString((item as FilterItem.Divider).titleId)
        }
    }

    class FilterItemViewHolder(
        private val binding: ItemFilterBinding,
        val callback: FilterClickListener
    ) : FilterViewHolder(binding.root), IdentifiableItem<Long> {

        private val context = binding.root.context
        /**
         * Held for idProvider. It stays null until the first bind.
         */
        private var selectedType: LocalBooksSortType? = null

        override fun bind(item: FilterItem) {
            selectedType = (item as FilterItem.Filter).type

            // The stroke is shown for NEW and ASC and hidden for OLD and DESC. It is set on every
            // bind because a recycled holder keeps its last stroke state.
            binding.name.text = when(item.type) {
                LocalBooksSortType.NEW -> {
                    binding.stroke.showStroke()
                    context.getString(R.string.filter_new)
                }
                LocalBooksSortType.OLD -> {
                    binding.stroke.hideStroke()
                    context.getString(R.string.filter_old)
                }
                LocalBooksSortType.ASC -> {
                    binding.stroke.showStroke()
                    context.getString(R.string.filter_alphabet_asc)
                }
                LocalBooksSortType.DESC -> {
                    binding.stroke.hideStroke()
                    context.getString(R.string.filter_alphabet_desc)
                }
            }
            binding.checkbox.isChecked = item.isSelected
            // Each bind replaces both listeners, so clicks always report the item from the most
            // recent bind.
            binding.checkbox.setOnClickListener { callback.onFilterSelected(item) }
            binding.root.setOnClickListener { callback.onFilterSelected(item) }
        }

        override fun idProvider() = object : ItemDetailsLookup.IdProvider<Long> {
            override fun position(): Int = bindingAdapterPosition
            // Returns null before the first bind, and after that the ordinal of the last bound
            // type as a Long.
            override fun id(): Long? = selectedType?.ordinal?.toLong()
        }
    }
}
