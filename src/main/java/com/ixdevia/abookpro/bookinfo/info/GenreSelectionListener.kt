package com.ixdevia.abookpro.bookinfo.info

import android.content.DialogInterface
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.entities.Book

/**
 * The genre chooser of the book screen: the tapped entry (in the order of book.genres) opens the
 * book list for that genre.
 */
class GenreSelectionListener(
    private val fragment: BookInfoNewFragment,
    private val book: Book
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val genre = book.genres[which]
        fragment.navigator.navigateWithDirections(ToBooksListAction(BooksSourceStrategy.ByGenre(genre)), null)
    }
}
