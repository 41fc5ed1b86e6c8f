/*
 * Runs collect5 over the flow as book states while the fragment is started.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun observeBookState(
    fragment: Fragment,
    flow: Flow<*>,
    playerFragment: NewPlayerFragment
) {
    // Cancelled on stop, restarted on each return to started.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        playerFragment.collect5(fragment, flow as Flow<PlayerViewModel.BookState>)
    }
}
