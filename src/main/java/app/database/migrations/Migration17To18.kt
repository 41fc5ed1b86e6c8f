/*
 * Moves to version 18 with one table holding a readingCount per bookId, defaulting to 0; an
 * existing table of that name is kept as it is.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//Adding a new entity ReadingNow
class Migration17To18 : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS 'ReadingNow' ('bookId' INTEGER NOT NULL, 'readingCount' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('bookId') )"""
        )
    }
}
