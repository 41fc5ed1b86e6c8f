/*
 * Loads authors in pages chosen by limit and offset, through Result2.
 */
package com.ixdevia.abookpro.remote.source.author

import com.ixdevia.abookpro.entities.Author
import result.Result2

interface AuthorRemoteSource {
    suspend fun fetchAuthors(limit: Int, offset: Int): Result2<List<Author>>
}
