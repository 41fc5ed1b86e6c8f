/*
 * Vertical book row that remembers the bound Book so the selection library can key the row by the
 * book's id. bind stores the item, fills the binding and flushes it at once. getItemDetails reads
 * the position and key from the holder each time it is asked, so it follows rebinding.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.common.Selectable
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookVerticalBinding

open class BookHolderV(
    protected val binding: ListItemBookVerticalBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root),
    Selectable<Long> {

    /**
     * Null until the first bind, so before then key is null and the row has no selection key.
     */
    private var item: Book? = null
    private val key get() = item?.id

    open fun bind(item: Book, isSelected: Boolean = false) {
        this.item = item
        binding.item = item
        binding.selectionMode = isSelected
        binding.clickListener = listener

        // Applying the bindings right away keeps a recycled row from showing the old book. A
        // failure here is printed and not rethrown.
        try {
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemDetails() = object : ItemDetailsLookup.ItemDetails<Long>() {
        // bindingAdapterPosition is counted within the adapter that bound this holder, and is
        // NO_POSITION (-1) while the holder is not bound.
        override fun getPosition(): Int = bindingAdapterPosition
        override fun getSelectionKey(): Long? = key
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): BookHolderV {
            val binding: ListItemBookVerticalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_book_vertical,
                parent,
                false
            )
            return BookHolderV(binding, listener)
        }
    }
}
