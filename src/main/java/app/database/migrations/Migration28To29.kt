/*
 * Rebuilds BookWithCategory at version 29 with the pair (bookId, categoryId) as its primary key:
 * rows are copied into a scratch table `temp` with that key, the old table is dropped and
 * recreated, and the rows are copied back.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

class Migration28To29 : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `temp` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `categoryId`))"""
        )
        // Clears rows a `temp` left by an earlier run could hold, since IF NOT EXISTS would keep
        // them.
        db.execSQL(
            //language=sqlite
            """DELETE FROM `temp`"""
        )

        // Duplicate pairs collapse into the last one copied. A failing copy is logged and does not
        // abort the migration.
        try {
            db.execSQL(
                //language=sqlite
                """INSERT OR REPLACE INTO `temp` (`bookId`, `categoryId`, `timeCreated`) SELECT `bookId`, `categoryId`, `timeCreated` FROM `BookWithCategory`"""
            )
        } catch (e: Throwable) {
            Logger.d("Migration error")
        }

        db.execSQL(
            //language=sqlite
            """DROP TABLE `BookWithCategory`"""
        )
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `categoryId`))"""
        )
        // A plain INSERT suffices here because `temp` already holds at most one row per pair.
        db.execSQL(
            //language=sqlite
            """INSERT INTO `BookWithCategory` (`bookId`, `categoryId`, `timeCreated`) SELECT `bookId`, `categoryId`, `timeCreated` FROM `temp`"""
        )
    }
}
