/*
 * Callback that calls refresh() on the fragment's books adapter each time it runs.
 */
package com.ixdevia.abookpro.bookslist.view.books

internal class SetupUiAction(
    private val fragment: BooksListFragment,
) : () -> Unit {
    override fun invoke() = with(fragment) {
        booksAdapter.refresh()
    }
}
