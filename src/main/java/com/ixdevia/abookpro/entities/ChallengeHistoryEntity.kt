/*
 * Immutable record of one past challenge against an opponent, with book details, timing and an
 * integer status code.
 */
package com.ixdevia.abookpro.entities

data class ChallengeHistoryEntity(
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
    val reportStatus: Int,
){
    /**
     * Built on every read from the two raw strings, with no date parsing or formatting.
     */
    val date get() = "$startDate - $endDate"

    companion object{
        const val INITIAL_STATUS = 0
        const val ACCEPTED_STATUS = 1
        const val REJECTED_STATUS = 10
    }
}
