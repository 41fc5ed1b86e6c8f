/*
 * Keeps the user's reading books cached locally as a Paging 3 RemoteMediator over BookDTO rows.
 * Each load fetches up to 20 books from the remote repository, saves them, and links them to the
 * READING category. The size of that category is both the offset for the next APPEND and the test
 * for an initial refresh, so the save-and-link step keeps paging and initialization in step.
 */
package com.garvedex.abook.domain.gateway.gateway.paggingmediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult

@OptIn(ExperimentalPagingApi::class)
class ReadingBooksRemoteMediator(
    private val remote: IBookRepository,
    private val local: com.garvedex.abook.source.storage.local.repository.book.IBookRepository
) : RemoteMediator<Int, BookDTO>() {


    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>
    ): MediatorResult {
        // REFRESH starts at 0, and APPEND continues from the count of books linked to READING (for
        // example, 20 linked means a request for offset 20, limit 20).
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            // There is nothing before the first item, so prepending always reports the end as
            // reached.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.getBookCountByCategory(BookCategory.READING.id)
        }
        remote.getReadingBook(limit = LIMIT, offset = offset).apply {
            if (this is SuccessResult) {
                // A null payload becomes an empty list, so nothing is saved or linked.
                getDataIfSuccess()?.toEntity().orEmpty()
                    .map { it.toBookLocal() }.apply {
                        // Books are stored before their ids are linked to READING; only linked
                        // books raise the count that later APPEND offsets come from.
                        local.saveBooks(this)
                        map { it.bookEntity.id }.apply {
                            local.addListToCategory(
                                bookIds = this,
                                categoryId = BookCategory.READING.id
                            )
                        }
                    }
            } else {
                // A failed fetch returns here, with no local writes.
                return MediatorResult.Error(IllegalStateException("Failed to load reading books"))
            }
            getDataIfSuccess().orEmpty().apply {
                return when {
                    // An empty first page is reported as ItemsNotFoundException; an empty later
                    // page is a success that ends pagination.
                    isEmpty() && offset == 0 -> MediatorResult.Error(ItemsNotFoundException())
                    else -> MediatorResult.Success(this.isEmpty())
                }
            }
        }
    }

    /**
     * A network refresh runs only when the READING category is empty locally.
     */
    override suspend fun initialize(): InitializeAction = when {
        local.getBookCountByCategory(BookCategory.READING.id) == 0 -> InitializeAction.LAUNCH_INITIAL_REFRESH
        else -> InitializeAction.SKIP_INITIAL_REFRESH
    }

    companion object {
        private const val LIMIT = 20
    }

}
