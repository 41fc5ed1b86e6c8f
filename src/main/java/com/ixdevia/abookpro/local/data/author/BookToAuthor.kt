/*
 * Book-author join rows; the composite key rejects a duplicate pair.
 */
package com.ixdevia.abookpro.local.data.author

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(primaryKeys = ["bookId", "authorId"])
data class BookToAuthor(
    var bookId: Long = -1,
    var authorId: Long = -1
)
