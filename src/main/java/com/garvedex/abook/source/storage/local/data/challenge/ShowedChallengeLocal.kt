/*
 * Pairs a challenge id with its state as an integer code.
 */
package com.garvedex.abook.source.storage.local.data.challenge

data class ShowedChallengeLocal(
    var challengeId: Long,
    var challengeState: Int
)
