/*
 * Pairs a book id with its latest integer position; as a data class, equality is by value.
 */
package com.ixdevia.abookpro.local.data.listening

data class ListeningBook(
    var bookId: Long = -1L,
    var latestPosition: Int = 0,
)
