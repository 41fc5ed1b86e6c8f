package com.ixdevia.abookpro.core.paging

import androidx.paging.PagingDataAdapter
import androidx.paging.CombinedLoadStates
import com.google.android.gms.internal.ads.dr1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateFlow(
    private val source: Flow<CombinedLoadStates>,
    private val adapter: PagingDataAdapter<*, *>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean per upstream value. dr1.c runs only when dr1.e is false.
        source.collect { refreshStates ->
            collector.emit(!dr1.e(refreshStates) && dr1.c(adapter))
        }
    }
}
