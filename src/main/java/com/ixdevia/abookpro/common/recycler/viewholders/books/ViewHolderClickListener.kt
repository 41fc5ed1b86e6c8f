/*
 * Routes a click by kind to a holder's callback. Kind 0 deletes a download row's book and backs
 * the delete button set in DownloadBooksViewHolder.showDownloaded. Any other kind selects a sort
 * filter on a filter item holder.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.feedbacks.filter.common.FilterItem
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder

// Shared click listener; kind selects which holder/data pair is handled.
class ViewHolderClickListener(val holder: RecyclerView.ViewHolder, val data: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = holder as DownloadBooksViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = data as Book
                holder.callback.onBookDelete(data)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = holder as FilterViewHolder.FilterItemViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = data as FilterItem
                // The data must be a FilterItem.SortFilterItem; any other FilterItem throws here.
                holder.callback.onFilterSelected(data as FilterItem.SortFilterItem)
            }
        }
    }
}
