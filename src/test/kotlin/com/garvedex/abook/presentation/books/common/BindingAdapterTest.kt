/*
 * Checks that setVisibilityDownloadsCategory makes the downloads view visible for a subscriber
 * whose cached downloaded-books flow holds a book.
 */
package com.garvedex.abook.presentation.books.common

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.views.collection_view.CollectionView
import com.ixdevia.abookpro.shownItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdapterTest {

    @Test
    fun downloadsCategoryShowsForASubscriberWithDownloadedBooks() {
        // As the books screen has them: cached in the view model's scope, their pages shown by a list.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val downloaded = flowOf(PagingData.from(listOf(Book(id = 101)))).cachedIn(scope)
        // shownItems is called on the cached flow before the binding adapter runs.
        downloaded.shownItems()
        val view = CollectionView(RuntimeEnvironment.getApplication())
        setVisibilityDownloadsCategory(view, downloaded, MutableLiveData(true))
        // The scope is cancelled before the assertion, so the visibility has to be set by the time
        // the adapter returns.
        scope.cancel()
        assertEquals(View.VISIBLE, view.visibility)
    }
}
