/*
 * Fetches a page of readers through ReaderApi and converts the response body into domain Reader
 * objects wrapped in Result2.
 */
package com.ixdevia.abookpro.remote.source.readers

import com.ixdevia.abookpro.entities.Reader
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import converters.ResponseMappers
import result.Result2

class ReaderRemoteSourceImpl(private val readerApi: ReaderApi) : ReadersRemoteSource {
    override suspend fun fetchReaders(limit: Int, offset: Int): Result2<List<Reader>> {
        return when (val result = callAndMap { readerApi.getReaders(limit, offset) }) {
            is Result2.Success -> try {
                // A null readers list gives an empty success rather than a failure, while an
                // exception thrown while mapping any entry fails the whole page.
                Result2.success(
                    result.data.readers
                        ?.map(ResponseMappers::toReader)
                        ?: emptyList()
                )
            } catch (e: Exception) {
                // The caught exception becomes the failure, so no partial list is returned.
                Result2.failure(e)
            }
            // Re-wrap the failure under the mapped result type
            is Result2.Failure -> Result2.Failure(result.code, result.error)
        }
    }
}
