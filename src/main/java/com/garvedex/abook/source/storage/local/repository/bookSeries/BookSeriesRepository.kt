/*
 * Forwards book series storage calls to the series DAO of LocalDatabase, fetching the DAO on every
 * call. The only change it makes is turning search text into a contains pattern. The two separate
 * insert overloads each commit on their own. insertBookSeriesWithAuthors keeps the series and its
 * author links in a single transaction.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class BookSeriesRepository(
    private val database: LocalDatabase
) : IBookSeriesRepository {
    override suspend fun clearSeriesBooksWithAuthors() =
        database.bookSeriesDao().clearSeriesBooksWithAuthors()

    override fun getAllPaging(): PagingSource<Int, BookSeriesDTO> =
        database.bookSeriesDao().getAllPaging()

    /**
     * The query is wrapped for a contains match: "ark" becomes "%ark%", which matches a series
     * named "Dark Tower".
     */
    override fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO> =
        database.bookSeriesDao().getAllPagingBySearch("%$query%")

    override suspend fun getAllBooksCount() = database.bookSeriesDao().getAllBooksCount()

    /**
     * Uses the same % wrapping as getAllPagingBySearch, so the count covers the same rows that
     * search pages through.
     */
    override suspend fun getAllSearchBooksCount(query: String) =
        database.bookSeriesDao().getCountLikeName("%$query%")

    override suspend fun insert(bookSeriesLocal: BookSeriesLocal) =
        database.bookSeriesDao().insert(bookSeriesLocal)

    override suspend fun insert(list: List<BookSeriesAuthorLocal>) =
        database.bookSeriesDao().insert(list)

    override suspend fun insertBookSeriesWithAuthors(
        bookSeriesLocal: BookSeriesLocal,
        list: List<BookSeriesAuthorLocal>
    ) = database.bookSeriesDao().insertBookSeriesWithAuthors(bookSeriesLocal, list)

}
