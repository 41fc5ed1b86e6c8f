/*
 * Room row pairing a book id with a reader id under its own random key, so the same pair may
 * repeat.
 */
package com.garvedex.abook.source.storage.local.data.reader

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class BookWithReader(
        var bookId: Long = -1,
        var readerId: Long = -1,
        // random non-negative id
        @PrimaryKey
        var id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
)
