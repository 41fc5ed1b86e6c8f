/*
 * Immutable record of one challenge with an opponent, covering its book, time span, win count and
 * integer status codes.
 */
package com.garvedex.abook.domain.entity

class ChallengeHistoryEntity(
    val id: Long,
    val opponentName: String,
    val opponentImage: String,
    val winCount: Long,
    val startDate: String,
    val endDate: String,
    val bookTitle: String,
    val bookImage: String,
    val author: String,
    val reader: String,
    val genre: String,
    val totalTime: String,
    val status: Int,
    val reportStatus: Int
) {
    /**
     * Rebuilt on each read, so startDate "A" and endDate "B" give "A - B".
     */
    val date get() = "$startDate - $endDate"

    companion object {
        /**
         * Values that status and reportStatus may be compared against; 10 does not follow on from
         * 0 and 1.
         */
        const val INITIAL_STATUS = 0
        const val ACCEPTED_STATUS = 1
        const val REJECTED_STATUS = 10
    }
}
