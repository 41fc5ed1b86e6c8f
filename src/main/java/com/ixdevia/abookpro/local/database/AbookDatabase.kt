/*
 * Room database base type that serves as the single access point for local persistence, exposing
 * one abstract getter per DAO. Callers obtain the database instance first and then each DAO from
 * it; the getters take no arguments and hold no state here.
 */
package com.ixdevia.abookpro.local.database

import app.achievements.db.AchievementDao
import androidx.room.RoomDatabase
import com.ixdevia.abookpro.local.datasource.author.AuthorDao
import com.ixdevia.abookpro.local.datasource.book.BookDao
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesDao
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkDao
import com.ixdevia.abookpro.local.datasource.genre.GenreDao
import com.ixdevia.abookpro.local.datasource.mybook.MyBookDao
import com.ixdevia.abookpro.local.datasource.profile.ProfileDao
import com.ixdevia.abookpro.local.datasource.reader.ReaderDao
import app.downloads.room.DownloadBookDao

/**
 * Abstract, so a concrete RoomDatabase subclass must implement every getter below before the
 * database can be created.
 */
abstract class AbookDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun readerDao(): ReaderDao
    abstract fun achievementDao(): AchievementDao
    abstract fun authorDao(): AuthorDao
    abstract fun bookDao(): BookDao
    /**
     * This getter returns DownloadBookDao, so callers reach download records through downloadBookDao.
     */
    abstract fun downloadBookDao(): DownloadBookDao
    abstract fun bookSeriesDao(): BookSeriesDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun genreDao(): GenreDao
    abstract fun myBookDao(): MyBookDao
}
