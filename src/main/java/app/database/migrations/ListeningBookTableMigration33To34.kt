package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class ListeningBookTableMigration33To34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS leaves an existing table untouched. Errors are passed to Timber.e,
            // not rethrown.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ListeningBook` (" +
                    "`bookId` INTEGER NOT NULL, " +
                    "`latestPosition` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`latestPosition`))")
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
