/*
 * Wraps a list of book series read from the key series.
 */
package com.garvedex.abook.source.storage.remote.data.response

class BookSeriesListResponse(
    val series: List<BookSeriesResponse>
)
