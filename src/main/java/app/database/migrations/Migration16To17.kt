/*
 * Moves to version 17 by adding a non-null favoriteChangeTime column to BookLocal, with 0 on rows
 * already stored.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17 : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN favoriteChangeTime INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
