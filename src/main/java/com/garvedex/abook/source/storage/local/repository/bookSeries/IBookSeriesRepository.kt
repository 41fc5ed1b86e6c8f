/*
 * Contract for book series storage: separate and combined inserts of a series and its author
 * links, clearing both, and paged reads of all series or of a name search, each with a count. The
 * two insert overloads differ only in parameter type: one takes a single series, the other a list
 * of author links.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal

interface IBookSeriesRepository {
    suspend fun insert(bookSeriesLocal: BookSeriesLocal)

    suspend fun insert(list: List<BookSeriesAuthorLocal>)

    suspend fun insertBookSeriesWithAuthors(
        bookSeriesLocal: BookSeriesLocal,
        list: List<BookSeriesAuthorLocal>
    )

    suspend fun clearSeriesBooksWithAuthors()

    fun getAllPaging(): PagingSource<Int, BookSeriesDTO>

    suspend fun getAllBooksCount(): Int

    suspend fun getAllSearchBooksCount(query: String): Int

    fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO>
}
