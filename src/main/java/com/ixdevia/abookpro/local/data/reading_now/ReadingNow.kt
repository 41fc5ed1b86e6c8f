/*
 * Room row storing a reading count per book, one row per bookId.
 */
package com.ixdevia.abookpro.local.data.reading_now

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReadingNow(
    @PrimaryKey var bookId:Long = -1,
    var readingCount:Int = 0
)
