/*
 * Routes a tap on a search row. Type 0 casts the holder to BookListViewHolder and opens a Book.
 * Any other type treats the holder as a BookAdapter and passes a SearchResult.SearchBook to its
 * listener.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.search.SearchResult
import app.search.adapter.BookAdapter

class SearchBookClickListener(
    private val type: Int,
    private val holder: Any,
    private val item : Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> (holder as BookListViewHolder
                    ).callback.onBookOpen(item as Book)
            else -> (holder as BookAdapter
                    ).listener.onBookClick(item as SearchResult.SearchBook)
        }
    }
}
