package com.garvedex.abook.domain.gateway.gateway.paggingmediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.ioMapDataIfSuccess
import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository as IBookRepositoryLocal
import com.garvedex.core.remote.mapDataIfSuccess

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paging mediator that fills the local SHOWED category with viewed books fetched page by page from
 * the remote repository.
 */
class ViewedBooksRemoteMediator(
    private val remote: IBookRepository,
    private val local: IBookRepositoryLocal,
    private val prefs: AppSharedSettings
) : RemoteMediator<Int, BookDTO>() {

    companion object {
        /**
         * Page size sent as limit on every remote request.
         */
        private const val LIMIT = 20
    }

    override suspend fun initialize(): InitializeAction {
        // A count of zero launches an initial refresh; otherwise the stored viewed books are shown
        // without refreshing first.
        val isDBEmpty =
            local.getBookCountByCategory(BookCategory.SHOWED.id) == 0
        return if (isDBEmpty) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>
    ): MediatorResult {
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            // Paging only grows forward, so prepending always reports the end right away.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // The next offset is the number of books already in the category: with 40 stored, the
            // request asks for offset 40 with limit 20.
            LoadType.APPEND -> local.getBookCountByCategory(BookCategory.SHOWED.id)
        }
        val books = try {
            // Without an auth token nothing is fetched, so a refresh at offset 0 ends with
            // ItemsNotFoundException.
            if (prefs.getAuthToken() == null) {
                emptyList()
            } else {
                // A null result from the mapping ends the load with an IllegalStateException
                // error.
                remote.getViewedBooks(
                    limit = LIMIT,
                    offset = offset
                ).ioMapDataIfSuccess { list ->
                    getBooksInfoAsync(list).map {
                        it.toBookLocal()
                    }
                } ?: return MediatorResult.Error(IllegalStateException("Failed to load viewed books"))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it stops the coroutine instead of becoming a
            // MediatorResult.Error.
            throw e
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
        local.saveBooks(books)
        // Linking the ids to SHOWED raises the category count, which moves the next APPEND offset
        // forward.
        local.addListToCategory(books.map { it.bookEntity.id }, BookCategory.SHOWED.id)
        val endOfPaginationReached = books.isEmpty()
        // An empty first page is reported as an error, while an empty later page just ends
        // pagination.
        return if (endOfPaginationReached && offset == 0) {
            MediatorResult.Error(ItemsNotFoundException())
        } else {
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        }
    }

    /**
     * Fetches details for the given ids on the IO dispatcher, saves them locally and returns them;
     * an empty id list skips the network call.
     */
    suspend fun getBooksInfoAsync(
        ids: List<Long>
    ): List<Book> {
        var booksMapped = emptyList<Book>()
        withContext(Dispatchers.IO) {
            try {
                val response =
                    if (ids.isEmpty()) listOf() else remote.getBooksInfo(
                        ids
                    ).mapDataIfSuccess { rt ->
                        rt?.books?.map { it.toBook() }
                    } ?: listOf()
                booksMapped = response
                local.saveBooks(response.map { it.toBookLocal() })
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing lets the catch in load turn the failure into MediatorResult.Error.
                throw e
            }
        }
        return booksMapped
    }
}
