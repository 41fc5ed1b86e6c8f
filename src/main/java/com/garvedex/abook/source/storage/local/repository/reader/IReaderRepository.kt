/*
 * Defines the reader storage operations (counting, paged and name-searched listing of ReaderLocal
 * rows, and bulk saving), implemented by ReaderRepository through ReaderDao.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

interface IReaderRepository {

    suspend fun getCount(): Int

    fun getReaders(): DataSource.Factory<Int, ReaderLocal>

    fun searchByName(str: String): DataSource.Factory<Int, ReaderLocal>

    suspend fun getCountLikeName(name: String): Int

    suspend fun saveReaders(readers: List<ReaderLocal>)
}
