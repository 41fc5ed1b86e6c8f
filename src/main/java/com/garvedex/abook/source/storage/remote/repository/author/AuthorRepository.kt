/*
 * Fetches paged author lists from the remote author API, either plainly or by a search query. Each
 * method runs its call through execute and maps the payload to its authors list with
 * transformIsSuccess.
 */
package com.garvedex.abook.source.storage.remote.repository.author

import com.garvedex.abook.source.storage.remote.api.AuthorApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.core.remote.result.BaseResult

class AuthorRepository(
    private val api: AuthorApi
) : BaseRepository(), IAuthorRepository {

    /**
     * A null authors field in the payload yields an empty list instead of null.
     */
    override suspend fun getAuthorsList(
        limit: Int, offset: Int
    ): BaseResult<List<AuthorResponse>> =
        execute { api.getListAsync(limit, offset) }.transformIsSuccess { it.authors ?: listOf() }

    override suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<AuthorResponse>> =
        execute { api.searchAsync(q, limit, offset) }.transformIsSuccess { it.authors ?: listOf() }

}
