/*
 * Adapts view-holder creation to a two-argument function: given the parent view group and a book
 * action callback, it hands both to DownloadBooksViewHolder's Factory and returns the holder it
 * builds.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.ViewGroup
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.DownloadBooksViewHolder
import kotlin.jvm.functions.Function2

class BooksListFragmentCreateAdapter1 :
    Function2<ViewGroup, BookViewHolder.BookActionCallback, DownloadBooksViewHolder> {
    override fun invoke(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): DownloadBooksViewHolder {
        return DownloadBooksViewHolder.Factory.create(parent, callback)
    }
}
