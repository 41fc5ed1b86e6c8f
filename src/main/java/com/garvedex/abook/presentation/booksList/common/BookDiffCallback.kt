package com.garvedex.abook.presentation.booksList.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.Book

/** Books are the same item when their ids match, and unchanged when they are equal. */
class BookDiffCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Book, newItem: Book) = oldItem == newItem
}
