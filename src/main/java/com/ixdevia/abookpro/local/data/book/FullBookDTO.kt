/*
 * Bundles a book with its tracks plus genre, author and reader ids; lists default empty.
 */
package com.ixdevia.abookpro.local.data.book

import com.ixdevia.abookpro.local.data.TrackLocal

data class FullBookDTO(
    val bookEntity: BookLocal = BookLocal(),
    val tracks: List<TrackLocal> = listOf(),
    val genres: List<Long> = listOf(),
    val authors: List<Long> = listOf(),
    val readers: List<Long> = listOf()
)
