/*
 * Implements IChallengeRepository by forwarding each call to ChallengeDao inside
 * withContext(Dispatchers.IO), so callers on the main thread don't block on database work.
 */
package com.garvedex.abook.source.storage.local.repository.challenge

import com.garvedex.abook.source.storage.local.data.challenge.ShowedChallengeLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeRepository(private val database: LocalDatabase) :
    IChallengeRepository {

    override suspend fun getAllShowedChallenge(): List<ShowedChallengeLocal> =
        withContext(Dispatchers.IO) { database.challengeDao().getAllShowedChallenge() }

    /**
     * The DAO's insert and clear methods are not suspend functions, so the switch to
     * Dispatchers.IO keeps them off the calling thread, and Room rejects main-thread queries by
     * default.
     */
    override suspend fun insert(challenges: List<ShowedChallengeLocal>) {
        withContext(Dispatchers.IO) { database.challengeDao().insert(challenges) }
    }

    override suspend fun clearLShowedChallenge() {
        withContext(Dispatchers.IO) { database.challengeDao().clearLShowedChallenge() }
    }
}
