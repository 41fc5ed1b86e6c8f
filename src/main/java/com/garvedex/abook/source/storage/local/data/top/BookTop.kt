/*
 * Room row giving a book's rating position, keyed by book id.
 */
package com.garvedex.abook.source.storage.local.data.top

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookTop(
        @PrimaryKey
        var bookId: Long = -1,
        var ratingPosition: Int = -1
)
