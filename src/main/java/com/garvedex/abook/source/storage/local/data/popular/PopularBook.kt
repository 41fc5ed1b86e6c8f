/*
 * Room table row giving a book's popularity position, keyed by its id.
 */
package com.garvedex.abook.source.storage.local.data.popular

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PopularBook(
        @PrimaryKey
        var bookId: Long = -1,
        var popularPosition: Int = 0
)
