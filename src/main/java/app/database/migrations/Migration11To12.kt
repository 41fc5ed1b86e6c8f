/*
 * Moves the schema from version 11 to 12: LatestBook is rebuilt and PopularBook is added, both
 * mapping a list position to a bookId, and both end up empty.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Dropping first lets the plain CREATE below succeed even when an older LatestBook exists.
        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `LatestBook`"""
        )
        db.execSQL(
            //language=sqlite
            """CREATE TABLE `LatestBook` (`latestPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))"""
        )
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `PopularBook` (`popularPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))"""
        )
        // Clears any rows an existing PopularBook kept through IF NOT EXISTS.
        db.execSQL(
            //language=sqlite
            """DELETE FROM LatestBook"""
        )
        db.execSQL(
            //language=sqlite
            """DELETE FROM PopularBook"""
        )
    }
}
