/*
 * Builds a book item view holder from a parent and an action callback. It inflates ItemBookBinding
 * itself and does not go through a factory, then wraps the binding together with the callback.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as ReadingBooksVerticalViewHolder
import kotlin.jvm.functions.Function2

class BooksListFragmentCreateAdapter4 :
    Function2<ViewGroup, BookViewHolder.BookActionCallback, ReadingBooksVerticalViewHolder> {
    override fun invoke(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): ReadingBooksVerticalViewHolder {
        // Parent is passed so the root's layout params resolve against it; attachToRoot is false
        // because the list adds the holder's view itself.
        val binding = ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadingBooksVerticalViewHolder(binding, callback)
    }
}
