/*
 * Lists downloaded books followed by one banner row at the end, with a single listener shared by
 * both row kinds. getItemCount adds the banner slot, getItemViewType marks the last position as
 * BANNER, and onCreateViewHolder turns that type into a DownloadedBookHolder. The subscription
 * LiveData is observed only between attach and detach, and each change redraws every row.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.BookHolderH
import com.garvedex.abook.presentation.books.common.holder.DownloadedBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback

class DownloadedBooksAdapter(
    private val listener: BookClickListener,
    private val subscribed: LiveData<Boolean>
) :
        com.garvedex.abook.views.collection_view.BaseAdapter<Book>(BookDiffCallback()) {

    // While attached, every change of subscription re-binds all rows. A value already set is
    // delivered at once.
    private val subscribedObserver = Observer<Boolean> {
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // observeForever has no lifecycle owner, so only the removal on detach ends this
        // observation.
        subscribed.observeForever(subscribedObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        subscribed.removeObserver(subscribedObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        const val BANNER = 1
        const val BOOK = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // BANNER gets a DownloadedBookHolder; any other type, BOOK included, gets a BookHolderH.
        return if (viewType == BANNER) DownloadedBookHolder.create(parent, listener)
        else BookHolderH.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookHolderH -> try {
                // If getItem throws, an empty Book is bound so the row still gets content.
                getItem(position)?.also { holder.bind(it) }
            } catch (e: Exception) {
                holder.bind(Book())
            }
            is DownloadedBookHolder -> try {
                // The banner holder goes through the same getItem lookup, with the same fallback
                // to an empty Book.
                getItem(position)?.also { holder.bind(it) }
            } catch (e: Exception) {
                holder.bind(Book())
            }
        }
    }

    // One extra item at the end for the banner
    override fun getItemCount(): Int {
        // With 3 books the count is 4; an empty list still gives one row, the banner.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Continuing that example, position 3 of 4 is the banner and positions 0 to 2 are books.
        return if (position == itemCount - 1) BANNER else BOOK
    }
}
