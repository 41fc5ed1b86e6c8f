/*
 * Immutable record linking a user's report to a book and challenge, holding free-text answers
 * about the book and an integer status.
 */
package com.ixdevia.abookpro.entities

data class OpponentReport(val id: Long,
                          val bookId: Long,
                          val challengeId: Long,
                          val userId: Long,
                          val description: String,
                          val bookSummary: String,
                          val mainCharacters: String,
                          val interest: String,
                          val dislike: String,
                          val status: Int)
