/*
 * Moves to version 23 by adding a non-null isSync column to BookmarkLocal, which existing
 * bookmarks get as 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookmarkLocal ADD COLUMN isSync INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
