/*
 * Moves to version 25: BookProgressLocal gains totalProgressPercent and type, both 0 on existing
 * rows, and the MyBookLocale table is created.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookProgressLocal ADD COLUMN totalProgressPercent REAL DEFAULT 0 NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookProgressLocal ADD COLUMN type INTEGER DEFAULT 0 NOT NULL"""
        )
        // Every column is NOT NULL without a default, so each insert into MyBookLocale must supply
        // all ten columns.
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `MyBookLocale` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL,`author` TEXT NOT NULL, `reader` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `uri` TEXT NOT NULL,`series` TEXT NOT NULL,`timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))"""
        )
    }
}
