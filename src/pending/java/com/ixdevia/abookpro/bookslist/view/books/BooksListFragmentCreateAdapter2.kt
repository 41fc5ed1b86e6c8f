package com.ixdevia.abookpro.bookslist.view.books

import downloads.DownloadBooksRepository
import kotlin.jvm.functions.Function1

class BooksListFragmentCreateAdapter2(
    private val fragment: BooksListFragment,
) : Function1<Any, Any?> {
    override fun invoke(id: Any): Any? {
        // Throws ClassCastException unless id is a Number and the repository is a
        // DownloadBooksRepository.
        return (fragment.viewModel.interactor.repository as DownloadBooksRepository).observeDownloadState((id as Number).toLong())
    }
}
