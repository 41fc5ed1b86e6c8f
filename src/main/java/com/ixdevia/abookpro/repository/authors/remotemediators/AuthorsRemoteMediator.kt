/*
 * Feeds the Paging library's network-to-database loading for authors. initialize starts with a
 * refresh only when no authors are stored. load fetches pages of 30 from the remote source, saves
 * successful pages locally and tells Paging whether more pages exist. Each appended page starts at
 * the number of author rows already stored.
 */
package com.ixdevia.abookpro.repository.authors.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.datasource.author.AuthorDataSource
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSource
import com.garvedex.abook.transfer.extension.log
import com.garvedex.abook.transfer.extension.onSuccessAsync
import result.Result2

// TODO Some authors may count 2 times or we may skip the authors if order of fetched authors was changed
@OptIn(ExperimentalPagingApi::class)
class AuthorsRemoteMediator(
    val remote: AuthorRemoteSource,
    val local: AuthorDataSource
) : RemoteMediator<Int, AuthorLocal>() {
    /**
     * The cast to the implementation class gives access to the DAO; any other AuthorDataSource
     * would throw ClassCastException here.
     */
    override suspend fun initialize(): InitializeAction {
        val count = (local as AuthorLocalSourceImpl).authorDao.count()
        return if (count == 0) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AuthorLocal>
    ): MediatorResult {
        // The number of authors already stored is the offset of the next page
        val page: Int = when (loadType) {
            LoadType.REFRESH -> 0
            // Pages only grow at the end, so nothing is ever loaded before the first item.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> (local as AuthorLocalSourceImpl).authorDao.count()
        }
        // Asks for 30 authors starting at the offset in page; the same 30 is the full-page size
        // tested below.
        val result = remote.fetchAuthors(30, page)
        // runCatching catches failures while saving, so they do not change the result returned to
        // Paging.
        result.onSuccessAsync { result -> kotlin.runCatching { local.saveAuthors(result) } }
        val items: List<Author?> = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure -> emptyList()
            }
        } catch (e: Exception) {
            Result2.log(e)
            emptyList()
        }
        // A short page, for example 12 items, means the source has no more. A failed fetch gives
        // an empty list, so on APPEND it ends pagination, while on REFRESH the check below turns
        // it into an error.
        val endOfPaginationReached = items.size < 30
        // An empty first page is reported as an error.
        if (items.isEmpty() && page == 0) return MediatorResult.Error(ItemsNotFoundException())
        return MediatorResult.Success(endOfPaginationReached)
    }
}
