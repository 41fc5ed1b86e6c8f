/*
 * Pairs a book id with the id of a similar book.
 */
package com.ixdevia.abookpro.local.data.book

data class BookToSimilarBook(val bookId: Long, val similarBookId: Long)
