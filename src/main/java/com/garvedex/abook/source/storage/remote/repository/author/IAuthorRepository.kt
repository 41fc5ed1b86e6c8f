/*
 * Contract for fetching paged author lists, either plainly or filtered by a query string, as
 * results of author responses.
 */
package com.garvedex.abook.source.storage.remote.repository.author

import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.core.remote.result.BaseResult

interface IAuthorRepository {
    suspend fun getAuthorsList(limit: Int, offset: Int): BaseResult<List<AuthorResponse>>
    suspend fun search(q:String, limit: Int, offset: Int): BaseResult<List<AuthorResponse>>
}
