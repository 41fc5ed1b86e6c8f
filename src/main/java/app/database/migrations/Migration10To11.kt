/*
 * Upgrades the schema from version 10 to 11 by creating the BookProgressLocal table, keyed by
 * bookId, so each book holds one progress row.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """CREATE TABLE `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, PRIMARY KEY(`bookId`))"""
        )
    }
}
