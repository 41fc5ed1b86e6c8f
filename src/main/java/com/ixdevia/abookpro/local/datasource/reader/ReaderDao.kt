/*
 * Declares the reader storage operations: counting, paged reading and inserting single readers.
 */
package com.ixdevia.abookpro.local.datasource.reader

import com.ixdevia.abookpro.local.data.reader.ReaderLocal

interface ReaderDao {

    suspend fun count(): Int

    fun observeReaders(): ReaderPagingSource

    suspend fun insertReader(reader: ReaderLocal)
}
