/*
 * Search answers as a Flow of Result2 values instead of one suspending call.
 */
package com.ixdevia.abookpro.remote.source.search

import com.ixdevia.abookpro.entities.search.SearchAll
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Remote source for search.
 */
interface SearchRemoteSource {
    fun searchAll(query: String): Flow<Result2<SearchAll>>
}
