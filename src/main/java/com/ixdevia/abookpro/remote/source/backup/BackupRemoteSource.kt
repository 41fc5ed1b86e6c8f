/*
 * Sends local backup lists to the server, one call per kind of list. Each call suspends and
 * returns the server's answer in Result2, and the element type of that answer differs from call to
 * call.
 */
package com.ixdevia.abookpro.remote.source.backup

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import result.Result2

/**
 * Remote source for backup data.
 */
interface BackupRemoteSource {
    suspend fun syncViewedBooks(backupViewedList: List<Book>): Result2<List<Long>>

    suspend fun syncLoadedBook(backupLoadedList: List<Book>): Result2<List<String>>

    suspend fun syncFavoriteBooks(backupFavoriteList: List<Book>): Result2<List<Book>>

    suspend fun syncBookmarks(backupBookmarkList: ArrayList<Bookmark>): Result2<List<Bookmark>>
}
