/*
 * Groups one stored book with its tracks and the Long ids of its genres, authors and readers.
 */
package com.garvedex.abook.source.storage.local.data.book

import com.garvedex.abook.source.storage.local.data.TrackLocal

/**
 * Every field has a default, so FullBookDTO() builds an empty instance.
 */
data class FullBookDTO(
    val bookEntity: BookLocal = BookLocal(),
    val tracks: List<TrackLocal> = emptyList(),
    val genres: List<Long> = emptyList(),
    val authors: List<Long> = emptyList(),
    val readers: List<Long> = emptyList()
)
