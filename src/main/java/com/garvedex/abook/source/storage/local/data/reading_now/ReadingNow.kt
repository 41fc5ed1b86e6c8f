/*
 * Room row holding a reading count per book, keyed by book id.
 */
package com.garvedex.abook.source.storage.local.data.reading_now

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReadingNow(
        @PrimaryKey
        var bookId: Long = -1,
        var readingCount: Int = 0
)
