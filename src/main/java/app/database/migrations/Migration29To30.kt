/*
 * Moves to version 30 by adding every favorite BookLocal book to category 7, stamped with the
 * current Unix time in seconds; existing pairs are replaced.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration29To30 : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """INSERT OR REPLACE INTO BookWithCategory (bookId, categoryId, timeCreated) SELECT BookLocal.id, '7', strftime('%s', 'now') FROM BookLocal WHERE favorite=1"""
        )
    }
}
