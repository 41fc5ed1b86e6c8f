/*
 * Holds a book's playback position as a track number, offset within that track and percentages,
 * plus a location-type code.
 */
package com.garvedex.abook.source.storage.local.data

import com.ixdevia.abookpro.entities.BookLocationType

data class BookProgressLocal(
    var bookId: Long = -1,
    var trackNumber: Int = -1,
    var trackProgress: Long = 0,
    var trackPercentPosition: Int = 0,
    var totalProgressPercent: Float = 0f,
    var type: Int = BookLocationType.APP_BOOK.value
)
