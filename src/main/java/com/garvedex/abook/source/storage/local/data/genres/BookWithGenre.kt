/*
 * Links a book to a genre; the random id has its sign bit cleared, so it is never negative.
 */
package com.garvedex.abook.source.storage.local.data.genres

import java.util.UUID

data class BookWithGenre(
        var bookId: Long = -1,
        var genreId: Long = -1,
        var id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
)
