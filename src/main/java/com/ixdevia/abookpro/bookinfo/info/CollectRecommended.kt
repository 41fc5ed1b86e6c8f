/*
 * Switches the similar-books section between an empty message and a list as recommended states
 * arrive, collecting only while the fragment is at least STARTED. repeatOnLifecycle cancels the
 * collection when the fragment stops and starts it again on the next start. collectLatest drops
 * the work for a state once a newer one is emitted. Content also hands its books to booksAdapter.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectRecommended(
    lifecycleOwner: Fragment,
    flow: Flow<BookPlayerViewModel.RecommendedState>,
    fragment: BookInfoNewFragment
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectLatest {
            while (lifecycleOwner.view == null) {
                // busy-wait until the fragment's view exists
            }

            // Loading touches no views, so whatever Empty or Content last showed stays on screen.
            when (it) {
                is BookPlayerViewModel.RecommendedState.Loading -> {
                }

                is BookPlayerViewModel.RecommendedState.Empty -> {
                    fragment.binding.emptySimilarMessage.show()
                    fragment.binding.similarBooksList.hide()
                }

                is BookPlayerViewModel.RecommendedState.Content -> {
                    fragment.binding.emptySimilarMessage.hide()
                    fragment.binding.similarBooksList.show()
                    fragment.booksAdapter.submitList(it.books)
                }
            }
        }
    }
}
