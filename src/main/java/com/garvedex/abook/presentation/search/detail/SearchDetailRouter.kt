/*
 * Declares the two places the search detail screen can navigate to: a single book or a filtered
 * books list.
 */
package com.garvedex.abook.presentation.search.detail

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy

interface SearchDetailRouter {
    fun navigateToBook(id: Long, bookLocationType: BookLocationType, playing: Boolean)
    fun navigateToBooksList(title: String, source: BookSourceStrategy)
}
