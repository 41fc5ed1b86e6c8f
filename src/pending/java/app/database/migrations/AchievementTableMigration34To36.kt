package app.database.migrations

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * One step covers both version 34 to 35 and 35 to 36.
 */
class AchievementTableMigration34To36 : m4.a_2(34, 36) {
    override fun a(database: FrameworkSQLiteDatabase) {
        try {
            // IF NOT EXISTS keeps an existing table. Failures go to sg.a_2.a.e and the migration
            // still returns normally.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AchievementLocal` (" +
                    "`typeId` INTEGER NOT NULL, " +
                    "`totalUnitCountByLevel` TEXT NOT NULL, " +
                    "`maxLevel` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`currentUnitCount` INTEGER NOT NULL, " +
                    "`progress` REAL NOT NULL, " +
                    "`currentLevel` INTEGER NOT NULL, " +
                    "`levelUpdated` INTEGER NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`smallImageUrl` TEXT NOT NULL, " +
                    "PRIMARY KEY(`typeId`))")
        } catch (e: Throwable) {
            sg.a_2.a.e(e)
        }
    }
}
