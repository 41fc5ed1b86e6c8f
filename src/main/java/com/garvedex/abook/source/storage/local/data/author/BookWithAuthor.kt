package com.garvedex.abook.source.storage.local.data.author

import java.util.UUID

/**
 * Links one book to one author. Both ids stay -1 unless they are set.
 */
data class BookWithAuthor(
    var bookId: Long = -1,
    var authorId: Long = -1,
    // Random non-negative id taken from a UUID
    var id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
)
