/*
 * Pages stored readers as a Flow of PagingData and saves a list of readers, reporting the result
 * through Result2.
 */
package com.ixdevia.abookpro.repository.readers

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Reader
import kotlinx.coroutines.flow.Flow
import result.Result2

interface ReadersRepository {
    fun getReaders(): Flow<PagingData<Reader>>

    suspend fun saveReaders(list: List<Reader>): Result2<Unit>
}
