/*
 * On a swipe, hides the series screen's spinner at once, then asks its series adapter to reload
 * its paged data.
 */
package com.ixdevia.abookpro.bookslist.view.series

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BooksSeriesRefreshListener(val fragment: BooksSeriesFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.seriesAdapter.refresh()
    }
}
