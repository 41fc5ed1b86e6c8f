/*
 * Report from one user on one book within one challenge, split into free-text fields plus an
 * integer status.
 */
package com.garvedex.abook.domain.entity

data class OpponentReport(
        val id: Long,
        val bookId: Long,
        val challengeId: Long,
        val userId: Long,
        val description: String,
        val bookSummary: String,
        val mainCharacters: String,
        val interest: String,
        val dislike: String,
        val status: Int
)
