/*
 * Holds one horizontal book row built from a data-binding layout. create inflates the layout
 * without attaching it to the parent. bind pushes the Book, the selection flag and the shared
 * listener into the binding. getItemDetails gives the selection library this row's position and
 * key.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookHorizontalBinding

class BookHolderH(
    private val binding: ListItemBookHorizontalBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book, isSelected: Boolean = false) {
        binding.item = item
        binding.selectionMode = isSelected
        binding.clickListener = listener
        // executePendingBindings applies the values now rather than on the next frame, so a
        // recycled row never shows the old book. Any exception is printed and swallowed, which can
        // leave the row partly updated.
        try {
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getItemDetails() = object : ItemDetailsLookup.ItemDetails<Long>() {
        override fun getPosition(): Int = adapterPosition
        // itemId is this row's stable adapter id, which is NO_ID (-1) unless the adapter has
        // stable ids enabled.
        override fun getSelectionKey(): Long? = itemId
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): BookHolderH {
            val binding: ListItemBookHorizontalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_book_horizontal,
                parent,
                false
            )
            return BookHolderH(binding, listener)
        }
    }
}
