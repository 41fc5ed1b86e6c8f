/*
 * Builds a BookItemViewHolder, imported here under the BooksVerticalViewHolder alias, by passing
 * the parent and callback to its Factory.create rather than inflating a binding directly.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.ViewGroup
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as BooksVerticalViewHolder
import kotlin.jvm.functions.Function2

class BooksListFragmentCreateAdapter5 :
    Function2<ViewGroup, BookViewHolder.BookActionCallback, BooksVerticalViewHolder> {
    override fun invoke(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BooksVerticalViewHolder {
        return BooksVerticalViewHolder.Factory.create(parent, callback)
    }
}
