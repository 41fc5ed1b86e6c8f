package com.garvedex.abook.presentation.books.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.errors.BookSeries

/** Series are the same item when their ids match, and unchanged when they are equal. */
class BookSeriesDiffCallback : DiffUtil.ItemCallback<BookSeries>() {
    override fun areItemsTheSame(oldItem: BookSeries, newItem: BookSeries) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BookSeries, newItem: BookSeries) = oldItem == newItem
}
