/*
 * Maps a touch event to the selection details of the book row under it, for the RecyclerView
 * selection library.
 */
package com.garvedex.abook.presentation.booksList.common

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.books.common.holder.BookHolderH

class BooksListLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        // Returns null when the touch misses every child; a hit casts the row's holder to
        // BookHolderH.
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            return (holder as BookHolderH).getItemDetails()
        }
        return null
    }
}
