/*
 * Row for a downloaded book. create inflates the uploaded-book layout detached from its parent,
 * and bind hands the Book and the shared click listener to the binding.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemUploadedBookBinding

class DownloadedBookHolder(
    private val binding: ListItemUploadedBookBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.item = item
        binding.clickListener = listener
        // Applied at once so a recycled row never shows the previous book. Unlike the selectable
        // book holders, this call is not wrapped, and an exception here reaches the caller.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): DownloadedBookHolder {
            val binding: ListItemUploadedBookBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_uploaded_book,
                parent,
                false
            )
            return DownloadedBookHolder(binding, listener)
        }
    }
}
