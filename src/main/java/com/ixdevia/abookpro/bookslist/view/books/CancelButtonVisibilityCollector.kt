package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import kotlinx.coroutines.flow.Flow

internal class CancelButtonVisibilityCollector(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: Flow<*>,
) {
    suspend fun collect() {
        // The values are the download states; the cancel-all button follows them.
        @Suppress("UNCHECKED_CAST")
        fragment.collectCancelButtonVisibility(flow as Flow<List<DownloadState>>)
    }
}
