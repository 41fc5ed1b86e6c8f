/*
 * Builds BooksListViewModel from the router, resources and use case it is handed, so BaseFactory
 * can create a view model that needs constructor arguments.
 */
package com.garvedex.abook.presentation.booksList

import android.content.res.Resources
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class BooksListViewModelFactory(
    private val router: BooksListContract.Router,
    private val resources: Resources,
    private val bookUseCase: BookUseCase
) : BaseFactory<BooksListViewModel>() {

    override fun createViewModel(): BooksListViewModel {
        return BooksListViewModel(router, resources, bookUseCase)
    }
}
