/*
 * Moves to version 16 by adding a non-null createTime column to BookmarkLocal, filled with 0 for
 * existing bookmarks.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookmarkLocal ADD COLUMN createTime INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
