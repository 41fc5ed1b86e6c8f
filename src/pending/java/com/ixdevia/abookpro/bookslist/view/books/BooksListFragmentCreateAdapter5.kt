package com.ixdevia.abookpro.bookslist.view.books

import android.view.ViewGroup
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BooksVerticalViewHolder
import kotlin.jvm.functions.Function2

/**
 * Row factory for vertical book items. It passes the parent and callback unchanged to the holder
 * factory.
 */
class BooksListFragmentCreateAdapter5 :
    Function2<ViewGroup, BookViewHolder.Callback, BooksVerticalViewHolder> {
    override fun invoke(parent: ViewGroup, callback: BookViewHolder.Callback): BooksVerticalViewHolder {
        return BooksVerticalViewHolder.Factory.create(parent, callback)
    }
}
