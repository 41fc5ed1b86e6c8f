/*
 * Moves to version 9 by dropping and recreating BookTop, an empty table mapping each
 * ratingPosition to one bookId; dropping first lets the plain CREATE succeed.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `BookTop`"""
        )
        db.execSQL(
            //language=sqlite
            """CREATE TABLE `BookTop` (`ratingPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))"""
        )
    }
}
