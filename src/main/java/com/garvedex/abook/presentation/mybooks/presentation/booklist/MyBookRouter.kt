/*
 * Navigation calls the book list view model makes to open a book, a book's reader screen, or the
 * filter screen.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.presentation.sort.FilterNavFlow

interface MyBookRouter {

    fun navigateToBook(id: Long, bookLocationType: BookLocationType, playing: Boolean)

    fun navigateToBookReader(myBook: MyBook)
    fun navigateToFilters(navFlow: FilterNavFlow)
}
