/*
 * Holds the add-book row of the list. The row is inflated from the item binding, and a click
 * anywhere on it calls the adapter callback without reading the item.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.AddMyBook
import com.garvedex.abook.presentation.main.databinding.ItemAddMyBookBinding

class AddMyBookViewHolder (private val binding: ItemAddMyBookBinding): AbstractMyBookViewHolder<AddMyBook>(binding.root) {
    override fun bind(item: AddMyBook, callback: MyBookAdapter.Callback) {
        // The listener is set on every bind and replaces any earlier one on a recycled row.
        binding.root.setOnClickListener {
            callback.onAddBookClick()
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): AbstractMyBookViewHolder<AbstractMyBook> {
            // Passing parent with attachToRoot false gives the root the parent's layout params and
            // leaves attaching to RecyclerView.
            val binding = ItemAddMyBookBinding.inflate(LayoutInflater.from(context), parent, false)
            return AddMyBookViewHolder(binding) as AbstractMyBookViewHolder<AbstractMyBook>
        }
    }
}
