/*
 * Moves to version 14 by adding a non-null timeCreated column to BookWithCategory, set to 1 on
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14 : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookWithCategory ADD COLUMN timeCreated INTEGER DEFAULT 1 NOT NULL"""
        )
    }
}
