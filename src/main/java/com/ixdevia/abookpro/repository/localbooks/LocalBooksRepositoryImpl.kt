/*
 * Exposes locally stored books as Book entities: it observes a single book, pages through all
 * books in a chosen sort order, and adds or deletes a book. Single-book reads go through the
 * MyBookObserver view of the source. Paging and writes cast that view back to
 * LocalBookLocalSourceImpl to reach its dao. Stored records are mapped to Book on the way out and
 * back to the stored form on the way in, and each write is wrapped in a Result2 by
 * fromAsyncAction.
 */
package com.ixdevia.abookpro.repository.localbooks

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.local.datasource.mybook.LocalBookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.mybook.MyBookObserver
import com.garvedex.abook.transfer.extension.fromAsyncAction
import app.data.mapper.toBook as toBookFromMyBook
import app.data.mapper.toMyBookLocale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import result.Result2

internal class LocalBooksRepositoryImpl(
    booksLocal: LocalBookLocalSourceImpl,
) : LocalBooksRepository {

    private val localDataSource: MyBookObserver = booksLocal

    /**
     * filterNotNull drops null emissions, so while no book with this id is stored the flow emits
     * nothing instead of null.
     */
    override fun observeBookById(id: Long): Flow<Book> =
        localDataSource.getLocalBook(id).filterNotNull()

    override fun getLocalBooks(
        sortTypeFactory: () -> LocalBooksSortType
    ): Flow<PagingData<Book>> {
        return Pager(
            pagingConfig
        ) {
            // The sort type is read inside the paging source factory, so each new paging source
            // uses the sort type current at that moment, not the one from when getLocalBooks was
            // called.
            when (sortTypeFactory()) {
                // Date sorts pass the ASC or DESC integer flags, while title sorts pass a boolean:
                // true for DESC and false for ASC.
                LocalBooksSortType.NEW -> (localDataSource as LocalBookLocalSourceImpl).dao.pagingSortedByTimeCreated(DESC)
                LocalBooksSortType.OLD -> (localDataSource as LocalBookLocalSourceImpl).dao.pagingSortedByTimeCreated(ASC)
                LocalBooksSortType.DESC -> (localDataSource as LocalBookLocalSourceImpl).dao.pagingSortedByTitle(true)
                LocalBooksSortType.ASC -> (localDataSource as LocalBookLocalSourceImpl).dao.pagingSortedByTitle(false)
            }
        }.flow.map { pagingData ->
            pagingData.map { myBook ->
                myBook.toBookFromMyBook()
            }
        }
    }

    override suspend fun deleteLocalBook(book: Book): Result2<Unit> = Result2.fromAsyncAction {
        (localDataSource as LocalBookLocalSourceImpl).dao.delete(book.toMyBookLocale())
    }

    override suspend fun addLocalBook(book: Book): Result2<Unit> = Result2.fromAsyncAction {
        (localDataSource as LocalBookLocalSourceImpl).dao.insert(book.toMyBookLocale())
    }

    companion object {
        // Order flags for the date-sorted query
        private const val ASC = 0
        private const val DESC = 1
        /**
         * One config is shared by every pager, and it loads pages of 20 records.
         */
        private val pagingConfig = PagingConfig(
            pageSize = 20
        )
    }
}
