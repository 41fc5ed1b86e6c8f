/*
 * On swipe-to-refresh, triggers the fragment's view model fetch and clears the spinner at once,
 * without awaiting results.
 */
package com.ixdevia.abookpro.genres.view.genre

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class GenresRefreshListener(
    private val fragment: GenresFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModelDelegate.value.fetch()
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
