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
 * Abstract because the concrete subclass supplies each DAO; every getter below exposes one DAO
 * backed by this database.
 */
abstract class AbookDatabase : RoomDatabase() {
    abstract fun getProfileDao(): ProfileDao
    abstract fun getReaderDao(): ReaderDao
    abstract fun getAchievementDao(): AchievementDao
    abstract fun getAuthorDao(): AuthorDao
    abstract fun getBookDao(): BookDao
    /**
     * This getter returns DownloadBookDao, so callers reach download records through getLevelDao.
     */
    abstract fun getLevelDao(): DownloadBookDao
    abstract fun getBookSeriesDao(): BookSeriesDao
    abstract fun getBookmarkDao(): BookmarkDao
    abstract fun getGenreDao(): GenreDao
    abstract fun getMyBookDao(): MyBookDao
}
