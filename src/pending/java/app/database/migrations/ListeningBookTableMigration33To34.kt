package app.database.migrations

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class ListeningBookTableMigration33To34 : m4.a_2(33, 34) {
    override fun a(database: FrameworkSQLiteDatabase) {
        try {
            // IF NOT EXISTS leaves an existing table untouched. Errors are passed to sg.a_2.a.e,
            // not rethrown.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ListeningBook` (" +
                    "`bookId` INTEGER NOT NULL, " +
                    "`latestPosition` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`latestPosition`))")
        } catch (e: Throwable) {
            sg.a_2.a.e(e)
        }
    }
}
