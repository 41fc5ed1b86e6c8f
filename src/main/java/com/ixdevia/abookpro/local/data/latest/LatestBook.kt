/*
 * Pairs a book id with its latest position; as a plain class, equality is by reference.
 */
package com.ixdevia.abookpro.local.data.latest

class LatestBook(
    var bookId: Long = -1L,
    var latestPosition: Int = 0,
)
