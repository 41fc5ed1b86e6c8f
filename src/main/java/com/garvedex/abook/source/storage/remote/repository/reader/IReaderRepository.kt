/*
 * Declares suspending reader listing and search, both paged by limit and offset, each returning a
 * BaseResult whose list may be null.
 */
package com.garvedex.abook.source.storage.remote.repository.reader

import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.core.remote.result.BaseResult

interface IReaderRepository {
    suspend fun getList(limit: Int, offset: Int): BaseResult<List<ReaderResponse>?>
    suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<ReaderResponse>?>
}
