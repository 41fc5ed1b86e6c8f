/*
 * Groups a book series record with its list of author entries.
 */
package com.ixdevia.abookpro.local.data.bookSeries

data class BookSeriesDTO(
    var bookSeriesLocal: BookSeriesLocal,
    var authorLocals: List<BookSeriesAuthorLocal>
)
