/*
 * Moves to version 21 by adding three non-null integer columns to GenreLocal: isActive, count and
 * winCount, each 0 on existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // SQLite's ALTER TABLE adds one column per statement, hence three separate calls.
        db.execSQL(
            //language=sqlite
            """ALTER TABLE GenreLocal ADD COLUMN isActive INTEGER DEFAULT 0 NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE GenreLocal ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE GenreLocal ADD COLUMN winCount INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
