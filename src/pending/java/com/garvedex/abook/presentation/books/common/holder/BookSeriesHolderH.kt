package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesHorizontalBinding

/**
 * Private constructor: instances come only from create, which inflates the matching layout.
 */
class BookSeriesHolderH private constructor(
    private val binding: ListItemBookSeriesHorizontalBinding,
    private val onClickListener: (BookSeries) -> Unit = {}
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(series: BookSeries) {
        binding.series = series
        // The listener is set again on every bind so a recycled row reports the series it shows
        // now. The default {} makes clicks do nothing.
        binding.root.setOnClickListener { onClickListener(series) }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (BookSeries) -> Unit = {}): BookSeriesHolderH {
            val binding: ListItemBookSeriesHorizontalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_book_series_horizontal,
                parent,
                false
            )
            return BookSeriesHolderH(binding, onClickListener)
        }
    }
}
