/*
 * Turns a flow of download rows for one book into a flow of DownloadState. Each collect wraps the
 * caller's collector in a new DownloadBookStateByIdCollector, which maps each row or falls back to
 * an Undefined state holding bookId.
 */
package com.ixdevia.abookpro.repository.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadBookStateByIdFlow(
    private val upstream: Flow<DownloadBookLocal>,
    private val bookId: Long,
) : Flow<DownloadState> {
    override suspend fun collect(collector: FlowCollector<DownloadState>) {
        upstream.collect(
            DownloadBookStateByIdCollector(
                downstream = collector,
                bookId = bookId
            )
        )
    }
}
