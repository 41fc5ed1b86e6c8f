/*
 * Contract for a single suspend call that removes locally stored data.
 */
package com.garvedex.abook.source.storage.local.repository.clear

interface ClearLocalDataRepository {
    suspend fun clearLocalData()
}
