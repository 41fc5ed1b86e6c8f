/*
 * Sends a tap on the favorite star to the holder's callback as a toggle for the bound book. It
 * uses the same type codes as BookClickListener: 0 for the horizontal holder, 1 for the item
 * holder, and any other code for a filter row, where the tap selects the filter instead.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.mybooks.sort.common.FilterItem
import com.ixdevia.abookpro.mybooks.sort.common.FilterViewHolder

class BookFavoriteClickListener(
    private val holder : RecyclerView.ViewHolder,
    private val item : Any,
    private val type : Int
) : View.OnClickListener {

    /**
     * The holder and the item are cast on each tap, so a mismatch fails only then.
     */
    override fun onClick(view: View) {
        when(type) {
            0 -> (holder as HorizontalBookViewHolder).callback.onFavoriteToggle(item as Book)
            1 -> (holder as BookItemViewHolder).callback.onFavoriteToggle(item as Book)
            else -> (holder as FilterViewHolder.FilterItemViewHolder).callback.onFilterSelected(
                item as FilterItem.Filter
            )
        }
    }
}
