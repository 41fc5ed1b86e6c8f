package com.ixdevia.abookpro.favorite.bookmarks

import androidx.compose.foundation.BackgroundKt
import androidx.lifecycle.ViewModel
import androidx.paging.cachedIn
import com.android.billingclient.api.d0_2
import com.ixdevia.abookpro.domain.usecases.bookmarks.DeleteBookmarksUseCase
import kotlinx.coroutines.launch

class BookmarksViewModel(
    getBookmarks: d0_2,
    private val deleteBookmarksUseCase: DeleteBookmarksUseCase
) : ViewModel() {

    // BackgroundKt.x(this) yields the coroutine scope bound to this view model
    val bookmarks = getBookmarks.b().cachedIn(BackgroundKt.x(this))

    /**
     * The delete runs in the view model scope and is cancelled if the view model is cleared first.
     */
    fun deleteBookmarks(ids: List<Long>) {
        BackgroundKt.x(this).launch {
            deleteBookmarksUseCase.delete(ids)
        }
    }
}
