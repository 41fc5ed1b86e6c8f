/*
 * Room migration from 32 to 33 that adds the DownloadBookLocal table, keyed by bookId. An error
 * from the statement is logged via Timber and not rethrown.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class DownloadBookTableMigration32To33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // When a row is inserted without these columns, both byte counts and status default to
            // -1 and progress defaults to 0.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DownloadBookLocal` (" +
                        "`bookId` INTEGER PRIMARY KEY NOT NULL," +
                        "`bytesTotal` INTEGER NOT NULL DEFAULT -1," +
                        "`bytesDownloaded` INTEGER NOT NULL DEFAULT -1," +
                        "`progress` INTEGER NOT NULL DEFAULT 0, " +
                        "`status` INTEGER NOT NULL DEFAULT -1" +
                        ");"
            )
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
