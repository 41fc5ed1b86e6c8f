/*
 * Moves to version 20 by creating BookSeriesLocal, keyed by series id, and BookSeriesAuthorLocal,
 * keyed by authorId; both use IF NOT EXISTS, so existing tables stay.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL,`name` TEXT NOT NULL,`image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))"""
        )

        // With authorId as the sole key, an author can appear in only one row here.
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL,`name` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, PRIMARY KEY(`authorId`))"""
        )
    }
}
