/*
 * Declares the book-series store. The default insertBookSeriesWithAuthors writes the series row
 * first and then its author rows, and an implementation may override it to wrap that pair in one
 * transaction.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries

import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal

interface BookSeriesDao {

    suspend fun count(): Int

    suspend fun insertBookSeries(bookSeries: BookSeriesLocal)

    suspend fun insertBookSeriesWithAuthors(
        series: BookSeriesLocal,
        authors: List<BookSeriesAuthorLocal>
    ) {
        insertBookSeries(series)
        insertAuthors(authors)
    }


    suspend fun insertAuthors(authors: List<BookSeriesAuthorLocal>)

    suspend fun clearSeriesAuthors()

    fun getAllBookSeries(): BookSeriesPagingSource


}
