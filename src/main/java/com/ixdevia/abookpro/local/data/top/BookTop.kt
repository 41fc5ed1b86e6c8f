/*
 * Room row mapping each bookId to a ratingPosition, both defaulting to -1.
 */
package com.ixdevia.abookpro.local.data.top

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookTop(
    @PrimaryKey var bookId:Long = -1,
    var ratingPosition:Int = -1
)
