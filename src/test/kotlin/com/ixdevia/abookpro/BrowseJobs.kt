package com.ixdevia.abookpro

import android.os.Looper
import androidx.paging.LoadState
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
    val stuck = RefreshWhenStuck(presenter)
    val deadline = System.currentTimeMillis() + 60_000
    while (presenter.snapshot().items.size < count && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        stuck.check(count)
        Thread.sleep(20)
    }
    job.cancel()
    return presenter.snapshot().items
}

/**
 * Room 2.8 starts watching the tables of each new paging source on its own executor after the source
 * is made: a write that lands before that (the mediators store rows one by one while the list loads)
 * never reaches the source, and the list keeps the older rows until it is refreshed, as the screens'
 * pull-to-refresh does. A list that stays idle (no load of its own or of its mediator running) while
 * short of the rows it waits for is refreshed so.
 */
internal class RefreshWhenStuck(private val presenter: PagingDataPresenter<*>) {
    private var idleSince = 0L

    fun check(count: Int) {
        val states = presenter.loadStateFlow.value
        val idle = states != null && states.source.refresh is LoadState.NotLoading &&
            states.mediator?.refresh !is LoadState.Loading && states.mediator?.append !is LoadState.Loading
        val now = System.currentTimeMillis()
        when {
            !idle || presenter.snapshot().items.size >= count -> idleSince = 0L
            idleSince == 0L -> idleSince = now
            now - idleSince > 2_000 -> {
                presenter.refresh()
                idleSince = 0L
            }
        }
    }
}
