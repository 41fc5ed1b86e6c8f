/*
 * Serves authors as a paged Flow read from the local database, while an AuthorsRemoteMediator
 * loads data from the remote source into that database as paging needs it. Saving goes only to
 * local storage, with the outcome reported as Result2.
 */
package com.ixdevia.abookpro.repository.authors

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.local.datasource.author.AuthorDataSource
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSource
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSourceImpl
import com.ixdevia.abookpro.repository.authors.remotemediators.AuthorsRemoteMediator
import com.garvedex.abook.transfer.extension.fromAsyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.mapper.toAuthor
import result.Result2

class AuthorsRepositoryImpl(
    remote: AuthorRemoteSourceImpl,
    local: AuthorLocalSourceImpl,
) : AuthorsRepository {
    private val remoteSource: AuthorRemoteSource = remote
    private val localSource: AuthorDataSource = local

    @OptIn(ExperimentalPagingApi::class)
    override fun observeAuthors(): Flow<PagingData<Author>> {
        // A new mediator is built on each call, so each Flow returned has its own mediator.
        val remote =
            AuthorsRemoteMediator(
                remote = remoteSource,
                local = localSource,
            )
        // The factory casts localSource back to AuthorLocalSourceImpl to reach its authorDao; the
        // cast holds because the field is set from that constructor argument.
        return Pager(
            config = pagingConfig,
            remoteMediator = remote,
            pagingSourceFactory = { (localSource as AuthorLocalSourceImpl).authorDao.getAllAuthors() },
        )
            .flow
            .map { pagda -> pagda.map { it.toAuthor() } }
    }

    override suspend fun saveAuthors(authors: List<Author>): Result2<Unit> =
        fromAsyncAction {
            localSource.saveAuthors(authors)
        }

    companion object {
        /**
         * Pages hold 50 rows, and with placeholders off, unloaded rows never show up as null
         * items.
         */
        private val pagingConfig =
            PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
            )
    }
}
