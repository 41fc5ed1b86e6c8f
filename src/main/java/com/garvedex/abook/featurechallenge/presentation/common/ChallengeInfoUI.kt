package com.garvedex.abook.featurechallenge.presentation.common

class ChallengeInfoUI(
    val challengeId: Long,
    val opponentId: Long,
    val opponentName: String,
    val opponentAvatar: String,
    val bookId: Long,
    val bookTitle: String,
    val bookImage: String,
    val endDate: String
){
    companion object{
        /**
         * Placeholder with -1 ids, which orNull() turns into null, and empty strings.
         */
        fun getEmpty() = ChallengeInfoUI(-1, -1, "", "", -1, "", "", "")

        // Property form of getEmpty, as the Kotlin callers read it
        val empty: ChallengeInfoUI @JvmName("emptyValue") get() = getEmpty()
    }
}
