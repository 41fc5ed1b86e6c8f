/*
 * Row view holder for one Reader. create inflates list_item_reader into a data binding without
 * attaching it to the parent, leaving attachment to RecyclerView. bind later fills that binding
 * with the reader and the shared click listener.
 */
package com.garvedex.abook.presentation.readers.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemReaderBinding

class ReaderHolder(
    private val binding: ListItemReaderBinding,
    private val listener: ReaderClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Reader) {
        binding.item = item
        binding.clickListener = listener
        try {
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous reader; any failure is printed and ignored.
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ReaderClickListener
        ): ReaderHolder {
            val binding = DataBindingUtil.inflate<ListItemReaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_reader,
                parent,
                false
            )
            return ReaderHolder(
                binding,
                listener
            )
        }
    }

}
