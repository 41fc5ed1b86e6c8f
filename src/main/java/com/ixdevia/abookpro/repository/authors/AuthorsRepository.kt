/*
 * Pages stored authors as a Flow of PagingData and saves a list of authors, reporting success or
 * failure through Result2.
 */
package com.ixdevia.abookpro.repository.authors

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Author
import kotlinx.coroutines.flow.Flow
import result.Result2

interface AuthorsRepository {
    fun observeAuthors(): Flow<PagingData<Author>>

    suspend fun saveAuthors(authors: List<Author>): Result2<Unit>
}
