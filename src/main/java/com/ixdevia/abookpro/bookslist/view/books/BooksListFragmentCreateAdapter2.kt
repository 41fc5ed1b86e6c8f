/*
 * Maps an item id to the download-state flow from the fragment's view model, turning any Number id
 * into a Long first.
 */
package com.ixdevia.abookpro.bookslist.view.books

import kotlin.jvm.functions.Function1

class BooksListFragmentCreateAdapter2(
    private val fragment: BooksListFragment,
) : Function1<Any, Any?> {
    override fun invoke(id: Any): Any? {
        // Throws ClassCastException unless id is a Number.
        return fragment.viewModel.fetchDownloadStateFlow((id as Number).toLong())
    }
}
