/*
 * Turns a tap on a list row into a call on the callback of the holder that built it. The integer
 * type code given at construction picks both the holder class and the item class. A wrong pairing
 * throws ClassCastException only when the row is tapped.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.mybooks.sort.common.FilterItem
import com.ixdevia.abookpro.mybooks.sort.common.FilterViewHolder
import feedback.SpoilerFeedbackViewHolder

class BookClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item : Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0, 1 and 2 are the only book and feedback cases; any other code, for example 3, is
        // treated as a filter row and selects that filter.
        when(type) {
            0 -> (holder as HorizontalBookViewHolder).callback.onBookOpen(item as Book)
            1 -> (holder as BookItemViewHolder).callback.onBookOpen(item as Book)
            2 -> (holder as SpoilerFeedbackViewHolder).callback.onItemSelected(item as Feedback)
            else -> (holder as FilterViewHolder.FilterItemViewHolder).callback.onFilterSelected(
                item as FilterItem.Filter
            )
        }
    }
}
