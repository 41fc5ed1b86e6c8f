/*
 * Links a book id to a genre id, with both ids defaulting to -1.
 */
package com.ixdevia.abookpro.local.data.genres

data class BookToGenre(
    var bookId: Long = -1L,
    var genreId: Long = -1L,
)
