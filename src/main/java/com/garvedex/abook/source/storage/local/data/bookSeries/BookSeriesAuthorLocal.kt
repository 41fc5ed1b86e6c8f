/*
 * Links one author, by id and name, to one book series.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

data class BookSeriesAuthorLocal (
    var authorId: Int,
    var seriesId: Int,

    var name: String
)
