package com.ixdevia.abookpro

import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * What a list showing the paged flow would hold once [count] items are in (rows stored one by one
 * reach the list in several passes). The view models keep their pages in viewModelScope (the main
 * thread), so the main looper is run while waiting.
 */
internal fun <T : Any> Flow<PagingData<T>>.shownItems(count: Int = 1): List<T> {
    val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val job = CoroutineScope(Dispatchers.Main).launch { collectLatest { presenter.collectFrom(it) } }
    val deadline = System.currentTimeMillis() + 60_000
    while (presenter.snapshot().items.size < count && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    job.cancel()
    return presenter.snapshot().items
}
