/*
 * Exposes the rating books paging flow, cached in the view model scope so collectors share loaded
 * pages across configuration changes.
 */
package com.ixdevia.abookpro.bookslist.view.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.books.usecases.BookListUseCases

class BooksRatingViewModel(booksInteractor: BookListUseCases) : ViewModel() {
    val books = booksInteractor.ratingBooks.flow().cachedIn(viewModelScope)
}
