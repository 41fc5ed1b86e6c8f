/*
 * Keeps the cancel-all-downloads button in step with download states. For each emitted list it
 * shows the button only when some download is active and the strategy is Downloaded, and otherwise
 * hides it.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.View
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import kotlinx.coroutines.flow.Flow

internal suspend fun BooksListFragment.collectCancelButtonVisibility(downloadStates: Flow<List<DownloadState>>) {
    downloadStates.collect { downloads ->
        while (view == null) {
            /*NO-OP*/
        }
        // any returns false on an empty list, so having no downloads hides the button.
        val hasActiveDownloads = downloads.any { it.isDownloadActive() }
        val shouldShowCancelButton = hasActiveDownloads && strategy is BooksSourceStrategy.Downloaded
        binding.btnCancelAllDownloads.visibility = if (shouldShowCancelButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
