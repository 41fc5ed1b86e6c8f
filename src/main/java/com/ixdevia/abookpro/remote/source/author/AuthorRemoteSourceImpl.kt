/*
 * Fetches authors through AuthorApi via callAndMap and converts each response entry to a domain
 * Author with ResponseMappers, returning the outcome as Result2.
 */
package com.ixdevia.abookpro.remote.source.author

import com.ixdevia.abookpro.entities.Author
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import converters.ResponseMappers
import result.Result2

class AuthorRemoteSourceImpl(
    private val authorApi: AuthorApi
) : AuthorRemoteSource {

    override suspend fun fetchAuthors(
        limit: Int,
        offset: Int
    ): Result2<List<Author>> {
        return when (val result = callAndMap {
            authorApi.fetchAuthors(
                limit = limit,
                offset = offset
            )
        }) {
            is Result2.Success -> try {
                // A null authors field yields an empty list, so the caller gets success with no
                // items; a mapper exception is caught below and becomes a failure.
                val authors = result.data.authors
                    ?.map(ResponseMappers::toAuthor)
                    ?: emptyList()

                Result2.success(authors)
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Failure -> Result2.Failure(result.code, result.error)
        }
    }
}
