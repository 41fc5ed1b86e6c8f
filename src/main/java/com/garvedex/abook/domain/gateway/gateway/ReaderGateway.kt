/*
 * Serves paged reader lists from the local repository and tops the local store up from the remote
 * repository. Each listing maps local rows to Reader and hands toLiveData the networkManager,
 * PAGE_SIZE, a count function and a loader that takes an offset. The loader fetches a page
 * remotely, converts it to local rows and saves it, so callers receive new readers through the
 * local source.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalReaders
import com.garvedex.abook.domain.gateway.common.mapper.local.toReader
import com.garvedex.abook.domain.gateway.common.mapper.remote.toReaderEntity
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.remote.repository.reader.IReaderRepository as RReaderRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.networkmanager.NetworkManager

class ReaderGateway(
    errors: NetworkManager,
    private val resources: Resources,
    private val local: IReaderRepository,
    private val remote: RReaderRepository
) : BaseGateway(errors), IReaderGateway {

    override fun calculateMessage(error: BaseError): String {
        return error.calculateMessage(resources)
    }

    override fun searchByName(str: String): LiveData<PagedList<Reader>> {
        // Works like getReaders, but str filters the local source, the count and the remote
        // search.
        return local.searchByName(str).map { it.toReader() }
            .toLiveData(networkManager, PAGE_SIZE,
                { getCountLikeName(str) },
                { getNewReadersLikeName(str, it, PAGE_SIZE) })
    }

    override fun getReaders(): LiveData<PagedList<Reader>> {
        return local.getReaders().map { it.toReader() }
            .toLiveData(networkManager, PAGE_SIZE,
                { getAllCount() },
                { getNewReaders(it, PAGE_SIZE) })
    }

    private suspend fun getAllCount() = local.getCount()
    private suspend fun getCountLikeName(name: String) = local.getCountLikeName(name)


    /**
     * The remote search takes pageSize before offset. A null result from mapDataIfSuccess becomes
     * an empty list, which is still saved. Exceptions are printed and not rethrown.
     */
    private suspend fun getNewReadersLikeName(name: String, offset: Int, pageSize: Int) {
        try {
            val rs = executeRemote {
                remote.search(name, pageSize, offset)
            }.mapDataIfSuccess { it?.toReaderEntity() } ?: listOf()
            local.saveReaders(rs.toLocalReaders())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same steps as getNewReadersLikeName, but for the unfiltered list.
     */
    private suspend fun getNewReaders(offset: Int, pageSize: Int) {
        try {
            val rs = executeRemote {
                remote.getList(pageSize, offset)
            }.mapDataIfSuccess { it?.toReaderEntity() } ?: listOf()
            local.saveReaders(rs.toLocalReaders())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Serves both as the paged list size and as the number of readers asked for in each remote
         * call.
         */
        private const val PAGE_SIZE = 30
    }
}
