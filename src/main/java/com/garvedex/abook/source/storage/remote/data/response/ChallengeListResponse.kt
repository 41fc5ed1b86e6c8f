/*
 * Wraps a score together with a list of ChallengeHistoryResponse records.
 */
package com.garvedex.abook.source.storage.remote.data.response

data class ChallengeListResponse(
        val score: Long?,
        val challenges: List<ChallengeHistoryResponse>?
)
