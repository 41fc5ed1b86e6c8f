/*
 * Collapses the player, then opens the feedbacks graph with the current book's id.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.core.os.bundleOf
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.navigation.navigateWithId

internal suspend fun NewPlayerFragment.openFeedbacks() {
    collapsePlayer()

    // If getBook returns null, the player still collapses but no navigation happens.
    viewModel.getBook()?.let { book ->
        navigator.navigateWithId(
            resId = R.id.graph_feedbacks,
            args = bundleOf("bookId" to book.id)
        )
    }
}
