/*
 * Shows the player on BookLoaded and hides it on NoBook. Collection is not lifecycle-bound, so it
 * lasts until the calling coroutine is cancelled or the flow ends.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

internal suspend fun NewPlayerFragment.collect5(
    host: Fragment,
    flow: Flow<PlayerViewModel.BookState>
) {
    flow.collect { state ->
        // Wait until the host fragment's view exists
        while (host.view == null);
        when (state) {
            PlayerViewModel.BookState.BookLoaded -> showPlayer()
            PlayerViewModel.BookState.NoBook -> hidePlayer()
        }
    }
}
