/*
 * Implements reader listing and search by running each ReaderApi call through the inherited
 * execute wrapper and then keeping only the readers field of the response through
 * transformIsSuccess.
 */
package com.garvedex.abook.source.storage.remote.repository.reader

import com.garvedex.abook.source.storage.remote.api.ReaderApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.core.remote.result.BaseResult

class ReaderRepository(private val api: ReaderApi) : BaseRepository(),
    IReaderRepository {

    override suspend fun getList(limit: Int, offset: Int): BaseResult<List<ReaderResponse>?> {
        val result = execute { api.getListAsync(limit, offset) }
        // Only the readers list is handed on, so any other fields of the list response are dropped
        // here.
        return result.transformIsSuccess { it.readers }
    }

    override suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<ReaderResponse>?> {
        val result = execute { api.searchAsync(q, limit, offset) }
        // Unwraps the result the same way as getList; q and the paging values reach the API
        // unchanged.
        return result.transformIsSuccess { it.readers }
    }
}
