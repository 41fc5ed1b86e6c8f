/*
 * Moves to version 15 by adding trackPercentPosition to BookProgressLocal; rows already present
 * start at 0, and the column rejects null.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15 : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookProgressLocal ADD COLUMN trackPercentPosition INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
