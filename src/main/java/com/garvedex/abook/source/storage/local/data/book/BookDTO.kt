/*
 * Groups a book record with its tracks, genres, authors and readers into one value; each list
 * defaults to empty, and only authors and readers can be reassigned.
 */
package com.garvedex.abook.source.storage.local.data.book

import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

data class BookDTO(
    val bookEntity: BookLocal = BookLocal(),

    val tracks: List<TrackLocal> = emptyList(),

    val genres: List<GenreLocal> = emptyList(),

    var authors: List<AuthorLocal> = emptyList(),

    var readers: List<ReaderLocal> = emptyList()
)
