/*
 * Room row for a reader, keyed by id; created defaults to the construction time in epoch
 * milliseconds.
 */
package com.ixdevia.abookpro.local.data.reader

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReaderLocal(
    @PrimaryKey var id: Long = -1,
    var name: String = "",
    var booksCount: Int = 0,
    var bookId: Long = 768,
    var created:Long = System.currentTimeMillis(),
)
