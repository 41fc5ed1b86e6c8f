/*
 * Room join table linking books to readers; each bookId and readerId pair is unique.
 */
package com.ixdevia.abookpro.local.data.reader

import androidx.room.Entity

@Entity(primaryKeys = ["bookId", "readerId"])
data class BookToReader(var bookId: Long = -1, var readerId: Long = -1)
