/*
 * Room table row holding one rating value per book, keyed by book id.
 */
package com.garvedex.abook.source.storage.local.data.rating

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookRating(
        @PrimaryKey
        var bookId: Int,
        var rating: Double
)
