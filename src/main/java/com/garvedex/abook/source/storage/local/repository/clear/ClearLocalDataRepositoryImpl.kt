/*
 * Clears bookmarks, the reading-now table and favourites through their DAOs, in that order.
 */
package com.garvedex.abook.source.storage.local.repository.clear

import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class ClearLocalDataRepositoryImpl(private val database: LocalDatabase) :
    ClearLocalDataRepository {

    /**
     * The calls run one after another in the caller's coroutine context, and genres and showed
     * challenges are left untouched.
     */
    override suspend fun clearLocalData() {
        database.bookmarkDao().clear()
        database.readingNowDao().clearTable()
        database.bookDao().deleteFavorite()
    }
}
