/*
 * Adapts a flow of download-row lists into a flow of DownloadState lists. Nothing runs until
 * collect is called, and each collect starts its own upstream collection through a new
 * DownloadBookStateListCollector.
 */
package com.ixdevia.abookpro.repository.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadBookStateListFlow(
    private val upstream: Flow<List<DownloadBookLocal>>
) : Flow<List<DownloadState>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadState>>) {
        upstream.collect(
            DownloadBookStateListCollector(
                downstream = collector
            )
        )
    }
}
