/*
 * Pairs one book series with the list of its author links.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

data class BookSeriesDTO(
        var bookSeriesLocal: BookSeriesLocal,
        var authorLocals: List<BookSeriesAuthorLocal>
)
