/*
 * Contract for stored showed challenges: fetch all of them, add a list, or wipe them, each as a
 * suspend call.
 */
package com.garvedex.abook.source.storage.local.repository.challenge

import com.garvedex.abook.source.storage.local.data.challenge.ShowedChallengeLocal

interface IChallengeRepository {

    suspend fun getAllShowedChallenge(): List<ShowedChallengeLocal>

    suspend fun insert(challenges: List<ShowedChallengeLocal>)

    suspend fun clearLShowedChallenge()
}
