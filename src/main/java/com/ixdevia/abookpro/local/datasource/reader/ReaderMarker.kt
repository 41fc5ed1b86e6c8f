package com.ixdevia.abookpro.local.datasource.reader

import com.ixdevia.abookpro.entities.Reader

/**
 * The local reader store as the repository and its remote mediator see it.
 */
interface ReaderMarker {
    suspend fun saveReaders(readers: List<Reader>)
}
