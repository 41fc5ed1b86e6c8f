package com.ixdevia.abookpro.repository.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal
import kotlinx.coroutines.flow.FlowCollector
import app.data.mapper.toDownloadState

class DownloadBookStateByIdCollector<T>(
    private val downstream: FlowCollector<DownloadState>,
    private val bookId: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked at compile time, so a value that is not a DownloadBookLocal throws
        // ClassCastException here.
        val input: DownloadBookLocal? = value as DownloadBookLocal?
        // A book with no download row has not been downloaded: its state has only the id.
        val output = input?.toDownloadState() ?: DownloadState(bookId, status = DownloadingStatus.Undefined)
        downstream.emit(output)
    }
}
