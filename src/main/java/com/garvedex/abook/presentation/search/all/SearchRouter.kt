/*
 * Declares the navigation the search view model calls: a detail list for a category and query, a
 * single book screen, and a book list built from a source strategy.
 */
package com.garvedex.abook.presentation.search.all

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy

interface SearchRouter {

    fun navigateToSearchDetails(type: SearchType, query: String)

    fun navigateToBook(id: Long, bookLocationType: BookLocationType, playing: Boolean)

    fun navigateToBooksList(title: String, source: BookSourceStrategy)
}
