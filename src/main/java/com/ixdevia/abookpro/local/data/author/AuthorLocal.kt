/*
 * Room entity holding one author keyed by id; BookLocal also embeds it inline under
 * author_-prefixed columns.
 */
package com.ixdevia.abookpro.local.data.author

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AuthorLocal(
    @PrimaryKey
    var id: Long = -1,
    var name: String = "",
    var booksCount: Int = 0,
    var bookId: Long = 768,
    var url: String = "",
    var created: Long = System.currentTimeMillis()
)
