/*
 * Opens a books list filtered by genre when the user picks an entry from a dialog list on the book
 * info screen.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

import android.content.DialogInterface
import com.ixdevia.abookpro.bookinfo.portrait.PortraitToBooksListAction
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.entities.Book

class GenreClickListener(
    private val fragment: BookInfoFragment,
    private val book: Book
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index which goes straight into book.genres, so the dialog's entries must be listed
        // in the same order as the genres.
        val genre = book.genres[which]
        val navController = fragment.navigator
        val params = BooksSourceStrategy.ByGenre(genre)
        val action = PortraitToBooksListAction(params)
        navController.navigateWithDirections(action, null)

    }
}
