package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesVerticalBinding

/**
 * Only create builds this holder. Bindings are not executed at once, so changes appear on the next
 * frame.
 */
class BookSeriesHolderV private constructor(
    private val binding: ListItemBookSeriesVerticalBinding,
    private val onClickListener: (BookSeries) -> Unit = {}
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(series: BookSeries) {
        binding.series = series
        // Rebinding replaces the listener so clicks on a reused row pass the newly bound series,
        // never the earlier one.
        binding.root.setOnClickListener { onClickListener(series) }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (BookSeries) -> Unit = {}): BookSeriesHolderV {
            val binding: ListItemBookSeriesVerticalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_book_series_vertical,
                parent,
                false
            )
            return BookSeriesHolderV(binding, onClickListener)
        }
    }
}
