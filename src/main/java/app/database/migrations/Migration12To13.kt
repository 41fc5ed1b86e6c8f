/*
 * Moves to version 13 by adding a non-null totalSize REAL column to BookLocal; existing rows get
 * -1.0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN totalSize REAL DEFAULT -1.0 NOT NULL"""
        )
    }
}
