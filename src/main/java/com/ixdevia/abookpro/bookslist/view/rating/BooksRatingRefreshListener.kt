/*
 * Handles a swipe-to-refresh for one of two list screens, picked by flag: it casts the held
 * fragment to the matching type, hides that fragment's spinner, then asks its paging adapter to
 * reload.
 */
package com.ixdevia.abookpro.bookslist.view.rating

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdevia.abookpro.compilations.readers.ReadersListFragment

// flag 0 refreshes a BooksRatingFragment, any other value a ReadersListFragment
class BooksRatingRefreshListener(val flag: Int, val fragment: Fragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (flag) {
            0 -> {
                (fragment as BooksRatingFragment).apply {
                    // The spinner is cleared before refresh is requested, so it never waits on the
                    // reload.
                    binding.swipeRefreshLayout.isRefreshing = false
                    booksAdapter.refresh()
                }
            }
            else -> {
                (fragment as ReadersListFragment).apply {
                    binding.refreshLayout.isRefreshing = false
                    readersAdapter.refresh()
                }
            }

        }
    }
}
