/*
 * Moves to version 26 by adding a non-null text column to two tables, authorurl on BookLocal and
 * url on AuthorLocal, so rows already stored get the default.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26 : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN authorurl TEXT DEFAULT '' NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE AuthorLocal ADD COLUMN url TEXT DEFAULT '' NOT NULL"""
        )
    }
}
