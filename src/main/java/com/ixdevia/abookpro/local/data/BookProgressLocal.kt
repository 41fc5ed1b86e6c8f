/*
 * Room entity keeping one progress row per book, keyed by bookId, with -1 marking an unset book
 * and track.
 */
package com.ixdevia.abookpro.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookProgressLocal (
    @PrimaryKey
    var bookId: Long = -1,
    var trackNumber: Int = -1,
    var trackProgress: Long = 0,
    var trackPercentPosition: Int = 0,
    var totalProgressPercent: Float = 0f,
    var type: Int = 0
)
