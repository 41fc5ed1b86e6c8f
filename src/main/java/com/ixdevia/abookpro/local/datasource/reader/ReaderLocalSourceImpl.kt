/*
 * Maps each domain reader to its local form and inserts it, one call per reader; if an insert
 * throws, the readers after it are not saved.
 */
package com.ixdevia.abookpro.local.datasource.reader

import com.ixdevia.abookpro.entities.Reader
import app.data.mapper.toReaderLocal

class ReaderLocalSourceImpl(val readerDao: ReaderDao) : ReaderMarker {

    override suspend fun saveReaders(readers: List<Reader>) {
        readers.forEach { reader ->
            readerDao.insertReader(reader.toReaderLocal())
        }
    }
}
