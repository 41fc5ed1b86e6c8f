/*
 * Room table holding one Double rating per book, keyed by bookId.
 */
package com.ixdevia.abookpro.local.data.rating

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookRating (
    @PrimaryKey var bookId: Int,
    var rating:Double
)
