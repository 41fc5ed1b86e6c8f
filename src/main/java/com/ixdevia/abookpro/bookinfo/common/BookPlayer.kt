package com.ixdevia.abookpro.bookinfo.common

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark

interface BookPlayer {
    /**
     * Overload without a callback: onStarted then does nothing.
     */
    fun playBook(book: Book, bookmark: Bookmark?, onStarted: () -> Unit = {})
}
