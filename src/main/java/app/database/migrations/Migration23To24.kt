/*
 * Moves to version 24 by adding a non-null reviewCount column to BookLocal, set to 0 on existing
 * rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24 : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN reviewCount INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
