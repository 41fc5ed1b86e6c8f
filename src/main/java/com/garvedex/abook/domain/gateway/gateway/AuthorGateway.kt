/*
 * Serves author lists as paged LiveData read from the local store, and tops the store up from the
 * remote service when paging reaches a boundary. Local repository queries supply data source
 * factories mapped to Author. Remote results are mapped to domain entities, then to local
 * entities, and saved through the local repository. Remote errors are turned into messages using
 * the injected resources.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.gateway.common.mapper.local.toAuthor
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalAuthors
import com.garvedex.abook.domain.gateway.common.mapper.remote.toAuthorEntity
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garvedex.abook.source.storage.remote.repository.author.IAuthorRepository as IRemoteAuthorRepository

class AuthorGateway(
    errors: NetworkManager,
    private val resources: Resources,
    private val local: IAuthorRepository,
    private val remote: IRemoteAuthorRepository
) : BaseGateway(errors), IAuthorGateway {

    companion object {
        /**
         * Used both as the paging page size and as the number of authors asked for in each remote
         * call.
         */
        private const val PAGE_SIZE = 30
    }

    override fun calculateMessage(error: BaseError): String {
        return calculateMessage(error, resources)
    }

    /**
     * Passes the generic toLiveData helper a count of stored name matches and a loader that
     * fetches and saves more matches at a given offset. When these run is left to that helper.
     */
    override fun searchByName(str: String): LiveData<PagedList<Author>> =
        local.searchByName(str)
            .map { it.toAuthor() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountLikeName(str) },
                { offset, pageSize -> getNewAuthorsLikeName(str, offset, pageSize) }
            )

    override fun getAuthors(): LiveData<PagedList<Author>> {
        return authorsPageListLD
    }

    /**
     * Built once on first access, so every getAuthors call returns the same LiveData instance.
     */
    private val authorsPageListLD by lazy {
        val factory = local.getAuthors().map { it.toAuthor() }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE).build()
        LivePagedListBuilder(factory, config)
            // Loads the next page from the server when the local list is empty or scrolled to its end
            .setBoundaryCallback(object : PagedList.BoundaryCallback<Author>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    // A fresh scope on the IO dispatcher runs the suspending repository calls
                    // outside the paging callback.
                    CoroutineScope(Dispatchers.IO).launch {
                        getNewAuthors(0, PAGE_SIZE)
                    }
                }

                override fun onItemAtEndLoaded(itemAtEnd: Author) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    CoroutineScope(Dispatchers.IO).launch {
                        // The stored count becomes the remote offset. For example, 60 stored
                        // authors leads to a request for 30 more starting at 60.
                        val count = getAllCount()
                        getNewAuthors(count, PAGE_SIZE)
                    }
                }
            })
            .build()
    }

    private suspend fun getCountLikeName(name: String): Int? =
        local.getCountLikeName(name)

    suspend fun getAllCount() =
        local.getCount()

    /**
     * The remote repository takes the page size before the offset, the reverse of this method's
     * parameters.
     */
    suspend fun getNewAuthors(offset: Int, pageSize: Int) {
        try {
            // A failed request saves an empty list
            (executeRemote { remote.getAuthorsList(pageSize, offset) }.mapDataIfSuccess {
                it?.toAuthorEntity()
            } ?: listOf()).toLocalAuthors().run {
                local.saveAuthors(this)
            }
        } catch (e: Exception) {
            // Exceptions from the remote call, the mapping or the save are printed and not
            // rethrown, so callers never see a failure.
            e.printStackTrace()
        }
    }

    /**
     * Same fetch, map and save flow as getNewAuthors, with the remote search filtered by name.
     */
    private suspend fun getNewAuthorsLikeName(name: String, offset: Int, pageSize: Int) {
        try {
            (executeRemote { remote.search(name, pageSize, offset) }.mapDataIfSuccess {
                it?.toAuthorEntity()
            } ?: listOf()).toLocalAuthors().run {
                local.saveAuthors(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
