/*
 * Adapts a list of BookSeries to rows whose layout depends on the orientation fixed at
 * construction. Horizontal builds BookSeriesHolderH and vertical builds BookSeriesHolderV, and
 * both get the click callback, which does nothing by default. Diffing comes from
 * BookSeriesDiffCallback through the base adapter.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.books.common.holder.BookSeriesHolderH
import com.garvedex.abook.presentation.books.common.holder.BookSeriesHolderV

class BookSeriesAdapter(
    val orientation: Int = LinearLayout.HORIZONTAL,
    private val onClickListener: (BookSeries) -> Unit = {}
) :
    com.garvedex.abook.views.collection_view.BaseAdapter<BookSeries>(BookSeriesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any orientation other than the two LinearLayout constants throws as soon as the first
        // row is created.
        return when (orientation) {
            LinearLayout.HORIZONTAL -> BookSeriesHolderH.create(parent, onClickListener)
            LinearLayout.VERTICAL -> BookSeriesHolderV.create(parent, onClickListener)
            else -> throw Throwable("Invalid orientation")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound, and holders of any other type are ignored.
        when (holder) {
            is BookSeriesHolderH -> getItem(position)?.also { holder.bind(it) }
            is BookSeriesHolderV -> getItem(position)?.also { holder.bind(it) }
        }
    }
}
