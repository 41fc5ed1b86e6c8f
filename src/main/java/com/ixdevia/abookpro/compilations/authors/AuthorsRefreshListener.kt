/*
 * Handles a swipe-to-refresh by hiding the spinner at once and asking the authors fragment's
 * paging adapter to reload.
 */
package com.ixdevia.abookpro.compilations.authors

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AuthorsRefreshListener(
    private val fragment: AuthorsListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.authorsAdapter.refresh()
    }
}
