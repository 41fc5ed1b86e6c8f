/*
 * Abstract Room database declaring one getter per DAO type, ten in all, alongside a schema version
 * number and a database name. StorageLocalModule builds the single shared instance and reads
 * MyBookDao from it.
 */
package com.garvedex.abook.source.storage.local.repository

import androidx.room.RoomDatabase

import com.garvedex.abook.source.storage.local.repository.author.AuthorDao
import com.garvedex.abook.source.storage.local.repository.book.BookDao
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao
import com.garvedex.abook.source.storage.local.repository.challenge.ChallengeDao
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookDao
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao

abstract class LocalDatabase : RoomDatabase() {
    companion object {
        const val VERSION = 26
        /**
         * StorageLocalModule passes the same name to the builder as a literal, so the two must
         * stay equal.
         */
        const val NAME = "ABookDatabase"
    }

    abstract fun challengeDao(): ChallengeDao
    abstract fun bookDao(): BookDao
    abstract fun authorDao(): AuthorDao
    abstract fun bookSeriesDao(): BookSeriesDao
    abstract fun genreDao(): GenreDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun myBookDao(): MyBookDao
    abstract fun bookRatingDao(): BookRatingDao
    abstract fun readingNowDao(): ReadingNowDao
    abstract fun readerDao(): ReaderDao
}
