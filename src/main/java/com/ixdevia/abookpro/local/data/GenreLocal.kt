/*
 * Mutable record tying a genre to a book id, with counters.
 */
package com.ixdevia.abookpro.local.data

data class GenreLocal(
    var id: Long,
    var bookId: Long,
    var name: String,
    var image: String,
    var isActive: Int,
    var count: Int,
    var winCount: Int,
)
