/*
 * Routes a click by kind, casting owner and data to the expected pair. Kind 0 passes a Book to a
 * download holder's onBookOpen, and kind 1 reports a reader search result to its adapter's
 * listener. Any other kind subscribes with a SubscriptionItem.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.search.SearchResult
import app.search.adapter.ReaderAdapter
import app.subscriptions.ui.SubscriptionsAdapter

// Shared click listener; kind selects which owner/data pair is handled.
class ListItemClickListener(val kind: Int, val owner: Any, val data: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as DownloadBooksViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = data as Book
                holder.callback.onBookOpen(data)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as ReaderAdapter
                @Suppress("UNCHECKED_CAST")
                val data = data as SearchResult.SearchPerson
                holder.listener.onReaderClick(data)
            }
            else -> {
                // Every kind other than 0 and 1, such as 5, lands here, so owner must be a
                // SubscriptionsAdapter or the click throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val holder = owner as SubscriptionsAdapter
                @Suppress("UNCHECKED_CAST")
                val data = data as SubscriptionItem
                // Only the month id is handed to onSubscribe.
                holder.callback.onSubscribe(data.month.id)
            }
        }
    }
}
