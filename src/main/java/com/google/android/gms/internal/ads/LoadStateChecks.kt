package com.google.android.gms.internal.ads

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * The app's paging-state helpers: checks on a list's load states and its adapter's item count.
 */
object LoadStateChecks {
    /** The list is (re)loading. */
    @JvmStatic
    fun isRefreshing(states: CombinedLoadStates): Boolean = states.refresh is LoadState.Loading

    /** The adapter holds no items. */
    @JvmStatic
    fun isEmpty(adapter: PagingDataAdapter<*, *>): Boolean = adapter.itemCount == 0

    /** The adapter holds at least one item. */
    @JvmStatic
    fun hasItems(adapter: PagingDataAdapter<*, *>): Boolean = adapter.itemCount > 0

    /** The list is (re)loading: the screens show their shimmer instead of the list. */
    @JvmStatic
    fun isLoading(states: CombinedLoadStates): Boolean = states.refresh is LoadState.Loading
}
