/*
 * Maps paging load states onto the books screen: the shimmer shows during a refresh, the list
 * shows once loading stops and there are items, and the empty view shows when a refresh settled
 * with nothing to show.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.gms.internal.ads.LoadStateChecks
import shimmer.setShimmerVisible

internal class BooksLoadStateUpdater(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
) {
    suspend fun emit(it: Any?) {
        // Spins until the fragment's view exists.
        while (lifecycleOwner.view == null) {}

        // Any value other than CombinedLoadStates throws ClassCastException here.
        it as CombinedLoadStates


        // The source state decides whether loading settled, and the combined refresh decides
        // whether loading is still under way.
        val isNotLoading = it.source.refresh is LoadState.NotLoading
        val isLoading = it.refresh is LoadState.Loading
        // For example, a source Error with an empty adapter and no combined Loading shows the
        // empty view, while any combined Loading hides it.
        val booksListEmpty = (isNotLoading || it.source.refresh is LoadState.Error) && !isLoading && LoadStateChecks.isEmpty(fragment.booksAdapter)

        fragment.binding.shimmer.root.setShimmerVisible(isLoading)
        // The list stays hidden while loading, even if the adapter still holds items.
        fragment.binding.booksList.visibility =
            if (!isLoading && LoadStateChecks.hasItems(fragment.booksAdapter)) View.VISIBLE else View.GONE
        fragment.binding.emptyView.root.visibility = if (booksListEmpty) View.VISIBLE else View.GONE
    }
}
