/*
 * Pairs a book with a rating and a nullable second value, oldRating.
 */
package com.ixdevia.abookpro.entities.ratingbooks

import com.ixdevia.abookpro.entities.Book

data class RatingBook(val book: Book, val rating: Int, val oldRating: Int?)
