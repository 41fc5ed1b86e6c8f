/*
 * Maps each list emitted upstream to a list of DownloadState, one entry per row in the same order,
 * and passes it to the downstream collector.
 */
package com.ixdevia.abookpro.repository.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal
import kotlinx.coroutines.flow.FlowCollector
import app.data.mapper.toDownloadState

class DownloadBookStateListCollector<T>(
    private val downstream: FlowCollector<List<DownloadState>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val inputList: List<DownloadBookLocal> = value as List<DownloadBookLocal>
        // An empty list maps to an empty list, which is still emitted.
        val output = inputList.map { it.toDownloadState() }
        downstream.emit(output)
    }
}
