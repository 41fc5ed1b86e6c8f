/*
 * Links an author id and name to a series id.
 */
package com.ixdevia.abookpro.local.data.bookSeries

data class BookSeriesAuthorLocal(
    var authorId: Int,
    var seriesId: Int,
    var name: String
)
