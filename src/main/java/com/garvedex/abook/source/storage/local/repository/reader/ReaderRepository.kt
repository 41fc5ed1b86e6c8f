/*
 * Implements IReaderRepository by forwarding each call to the DAO obtained from LocalDatabase; the
 * only logic added is wrapping search text in wildcards.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class ReaderRepository(
    private val database: LocalDatabase
) : IReaderRepository {

    /**
     * Wrapping in % makes a substring search: "ann" becomes "%ann%" and matches "Joanne".
     */
    override fun searchByName(str: String): DataSource.Factory<Int, ReaderLocal> =
        database.readerDao().searchByNamePaging("%$str%")

    /**
     * The name is passed without added wildcards, so unlike searchByName it only matches whole
     * names unless the caller adds % itself.
     */
    override suspend fun getCountLikeName(name: String): Int =
        database.readerDao().getCountLikeName(name)

    override suspend fun saveReaders(readers: List<ReaderLocal>) =
        database.readerDao().insertAllReaders(readers)

    override fun getReaders(): DataSource.Factory<Int, ReaderLocal> =
        database.readerDao().getReaders()

    override suspend fun getCount(): Int =
        database.readerDao().getCount()
}
