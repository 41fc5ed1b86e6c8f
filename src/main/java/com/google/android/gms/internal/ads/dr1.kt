package com.google.android.gms.internal.ads

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * The app's paging-state helpers, kept under the name the shrinker gave them.
 */
object dr1 {
    /** The list is (re)loading. */
    @JvmStatic
    fun e(states: CombinedLoadStates): Boolean = states.refresh is LoadState.Loading

    /** The adapter holds no items. */
    @JvmStatic
    fun c(adapter: PagingDataAdapter<*, *>): Boolean = adapter.itemCount == 0

    /** The adapter holds at least one item. */
    @JvmStatic
    fun f(adapter: PagingDataAdapter<*, *>): Boolean = adapter.itemCount > 0

    /** The list is (re)loading: the screens show their shimmer instead of the list. */
    @JvmStatic
    fun g(states: CombinedLoadStates): Boolean = states.refresh is LoadState.Loading
}
