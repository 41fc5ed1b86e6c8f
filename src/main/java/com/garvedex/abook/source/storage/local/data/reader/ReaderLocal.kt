/*
 * Room row for a reader keyed by id, holding a name, a book count and a book id.
 */
package com.garvedex.abook.source.storage.local.data.reader

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReaderLocal(
        @PrimaryKey
        var id: Long = -1,
        var name: String = "",
        var booksCount: Int = 0,
        var bookId: Long = 0x300
)
