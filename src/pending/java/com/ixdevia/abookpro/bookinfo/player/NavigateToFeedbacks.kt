package com.ixdevia.abookpro.bookinfo.player

import androidx.core.os.bundleOf
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.navigation.navigateWithId

internal suspend fun NewPlayerFragment.navigateToFeedbacks() {
    collapsePlayer()

    // With no book the player still collapses, but no navigation happens.
    viewModel.getBook()?.let { book ->
        navigator.value.navigateWithId(
            actionId = R.id.graph_feedbacks,
            args = bundleOf("bookId" to book.id)
        )
    }
}
