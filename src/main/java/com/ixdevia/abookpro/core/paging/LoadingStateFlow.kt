/*
 * Maps a stream of paging load states to Booleans that are false only while
 * LoadStateChecks.isRefreshing is true and LoadStateChecks.hasItems is false for the adapter. The
 * adapter is read as each state arrives, and each collector collects source anew.
 */
package com.ixdevia.abookpro.core.paging

import androidx.paging.PagingDataAdapter
import androidx.paging.CombinedLoadStates
import com.google.android.gms.internal.ads.LoadStateChecks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateFlow(
    private val source: Flow<CombinedLoadStates>,
    private val adapter: PagingDataAdapter<*, *>
) : Flow<Boolean> {
    /**
     * Example: a state that is not refreshing emits true without consulting the adapter.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean per upstream value. LoadStateChecks.hasItems runs only when LoadStateChecks.isRefreshing is true.
        source.collect { refreshStates ->
            collector.emit(!LoadStateChecks.isRefreshing(refreshStates) || LoadStateChecks.hasItems(adapter))
        }
    }
}
