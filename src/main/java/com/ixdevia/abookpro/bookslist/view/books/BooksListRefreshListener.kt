/*
 * On a swipe, hides the refresh spinner at once, calls the fragment's onCancel, and then refreshes
 * the books adapter, in that order.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

public class BooksListRefreshListener(
    private val fragment: BooksListFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    public override fun onRefresh() {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.onCancel()
        fragment.booksAdapter.refresh()
    }
}
