/*
 * Builds a paged stream of readers that is always read from local storage, while
 * ReadersRemoteMediator fills that storage from the remote source as paging asks for more rows.
 * Both sources are taken as concrete implementations and kept under their interface types. Where
 * the DAO or saveReaders is needed, the local source is cast back to ReaderLocalSourceImpl. Each
 * stored ReaderLocal row is mapped to a Reader before it reaches callers.
 */
package com.ixdevia.abookpro.repository.readers

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import com.ixdevia.abookpro.local.datasource.reader.ReaderLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderMarker
import com.ixdevia.abookpro.remote.source.readers.ReaderRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.readers.ReadersRemoteSource
import com.ixdevia.abookpro.repository.readers.remotemediators.ReadersRemoteMediator
import com.garvedex.abook.transfer.extension.fromAsyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.mapper.toReader
import result.Result2

class ReadersRepositoryImpl(
    remote: ReaderRemoteSourceImpl,
    local: ReaderLocalSourceImpl
) : ReadersRepository {

    companion object {
        /**
         * A page size of 30 matches PAGE_SIZE in the mediator, so each remote fetch is one Pager
         * page.
         */
        private val pagingConfig = PagingConfig(pageSize = 30)
    }

    private val remoteSource: ReadersRemoteSource = remote

    private val localSource: ReaderMarker = local

    @OptIn(ExperimentalPagingApi::class)
    override fun getReaders(): Flow<PagingData<Reader>> {
        // Each getReaders call builds its own mediator, so every returned flow runs its own
        // refresh and append logic.
        val mediator = ReadersRemoteMediator(remoteSource, localSource)
        // Pager calls the factory whenever it needs a fresh PagingSource, such as after the
        // observed query is invalidated by new rows.
        return Pager(
            config = pagingConfig,
            remoteMediator = mediator,
            pagingSourceFactory = { (localSource as ReaderLocalSourceImpl).readerDao.observeReaders() }
        ).flow.map { it.map(ReaderLocal::toReader) }
    }

    /**
     * The local save is run inside fromAsyncAction, and its outcome is returned as a Result2.
     */
    override suspend fun saveReaders(list: List<Reader>): Result2<Unit> =
        Result2.fromAsyncAction { (localSource as ReaderLocalSourceImpl).saveReaders(list) }
}
