/*
 * Base for book rows: it keeps the row's FrameLayout root and its context, subclasses fill the row
 * in bind, and user actions go out through BookActionCallback, whose methods the click listeners
 * in this package call.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.Book

abstract class BookViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {

    protected val context: Context = view.context

    abstract fun bind(book: Book, selected: Boolean)

    interface BookActionCallback {
        fun onBookOpen(book: Book)
        fun onBookDelete(book: Book)
        fun onBookDetails(book: Book)
        fun onFavoriteToggle(book: Book)
        fun onBookShare(book: Book)
        fun onRetryDownload(book: Book)
    }
}
