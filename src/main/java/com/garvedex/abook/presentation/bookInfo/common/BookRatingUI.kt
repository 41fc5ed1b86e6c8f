/*
 * Rating summary for a book, defaulting to zero counts and no user vote.
 */
package com.garvedex.abook.presentation.bookInfo.common

data class BookRatingUI(
	val rate: Double = 0.0,
	val rateCount: Int = 0,
	val reviewCount: Int = 0,
	val isUserVote: Boolean = false
)
