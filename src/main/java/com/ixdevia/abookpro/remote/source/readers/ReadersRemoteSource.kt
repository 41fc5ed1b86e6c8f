package com.ixdevia.abookpro.remote.source.readers

import com.ixdevia.abookpro.entities.Reader
import result.Result2

/**
 * Remote source for readers data.
 */
interface ReadersRemoteSource {
    suspend fun fetchReaders(limit: Int, offset: Int): Result2<List<Reader>>
}
