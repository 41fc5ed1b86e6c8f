/*
 * Moves to version 10 by deleting every bookmark and then giving BookmarkLocal a non-null trackId
 * column, so no old bookmark keeps its 0 default.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """DELETE FROM BookmarkLocal"""
        )

        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookmarkLocal ADD COLUMN trackId INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
